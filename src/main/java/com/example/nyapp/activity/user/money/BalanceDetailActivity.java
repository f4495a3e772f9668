/*
 * Shows a paged list of balance records with pull-to-refresh and load-more. initView sets up the
 * list, adapter and listeners, then posts a refresh so the layout calls onRefresh, which resets to
 * page 1, while onLoadMore moves to the next page. Both set mLoading before calling initData, and
 * its response handler reads that flag to either replace the list or append to it. Each successful
 * reply also stores the server's total count in the "NYAPP" shared preferences. A back-to-top
 * button appears once the list has scrolled past its second row.
 */
package com.example.nyapp.activity.user.money;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.BalanceDetailAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BalanceDetailBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class BalanceDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_back_top)
    ImageView mImgBackTop;
    //加载更多还是刷新 0刷新1加载更多
    private int mLoading;
    //当前页数
    private int mPageIndex;
    //记录
    private List<BalanceDetailBean.DataBean.MyUserMoneyListBean> mList;
    private BalanceDetailAdapter mBalanceDetailAdapter;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    private SharedPreferences mSharedPreferences;

    /**
     * Ends whichever spinner is showing; both callbacks call it first, so no reply, good or bad,
     * leaves the layout stuck in its refreshing or loading state.
     */
    private void stopSwipeToLoad() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 分页请求余额明细
     */
    private void initData() {

        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("pageIndex", String.valueOf(mPageIndex));
        // Page size is fixed at 20 here, while the page number comes from mPageIndex as it stands
        // when the request is built.
        params.put("pageSize", "20");

        MyOkHttpUtils.getData(UrlContact.getBalanceDetailUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopSwipeToLoad();
                        // A failed load-more gives back its page, so the next one asks for it again.
                        if (mLoading == 1) {
                            mPageIndex--;
                        }
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopSwipeToLoad();
                        // A null response, a parse that yields null, a false result or missing
                        // data all end here with the spinner stopped and the list unchanged.
                        if (null != response) {
                            BalanceDetailBean balanceDetailBean = GsonUtils.getInstance().fromJson(response, BalanceDetailBean.class);
                            if (null != balanceDetailBean && balanceDetailBean.isResult()) {
                                BalanceDetailBean.DataBean data = balanceDetailBean.getData();
                                if (null != data) {
                                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                                    // Every successful reply overwrites "BalanceDetailNum", so the
                                    // stored value is the total sent with the latest page.
                                    editor.putInt("BalanceDetailNum", data.getTotal());
                                    editor.apply();
                                    List<BalanceDetailBean.DataBean.MyUserMoneyListBean> myUserMoneyList = data.getMyUserMoneyList();
                                    // The header row is shown only after a reply carries data.
                                    mRlHead.setVisibility(View.VISIBLE);
                                    switch (mLoading) {
                                        case 0:
                                            // Refresh adopts the returned list as mList itself, so
                                            // later load-more pages are appended to that same list
                                            // object.
                                            mList = myUserMoneyList;
                                            mBalanceDetailAdapter.setNewData(mList);
                                            break;
                                        case 1:
                                            // An empty or missing page means the end was reached:
                                            // the index steps back so the next pull asks for the
                                            // same page again, e.g. page 3 comes back empty, the
                                            // index returns to 2, and the next load-more requests
                                            // 3.
                                            if (null != myUserMoneyList && myUserMoneyList.size() > 0) {
                                                mList.addAll(myUserMoneyList);
                                                mBalanceDetailAdapter.setNewData(mList);
                                            } else {
                                                mPageIndex--;
                                                MyToastUtil.showShortMessage("已经到底了");
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initView() {
        mSharedPreferences = getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mList = new ArrayList<>();
        /*设置RecyclerView*/
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mBalanceDetailAdapter = new BalanceDetailAdapter(mList);
        mSwipeTarget.setAdapter(mBalanceDetailAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        mBalanceDetailAdapter.setEmptyView(emptyView);
        /*监听RecyclerView滑动位置*/
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Visible from the third row on: positions 0 and 1 keep the button hidden,
                // position 2 shows it.
                if (firstVisibleItem > 1) {
                    mImgBackTop.setVisibility(View.VISIBLE);
                } else {
                    mImgBackTop.setVisibility(View.GONE);
                }
            }
        });
        /*自动下拉刷新*/
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mLoading = 1;
        // The index is advanced before the request; onError or an empty page steps it back.
        mPageIndex++;
        initData();
    }

    @Override
    public void onRefresh() {
        mLoading = 0;
        // A refresh always restarts at page 1, however far load-more had gone.
        mPageIndex = 1;
        initData();
    }

    @OnClick({R.id.layout_back, R.id.img_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back: {
                finish();
                break;
            }
            case R.id.img_back_top: {
                mSwipeTarget.smoothScrollToPosition(0);//置顶
                break;
            }
        }
    }
}
