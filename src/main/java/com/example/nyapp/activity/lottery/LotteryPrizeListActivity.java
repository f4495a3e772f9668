/*
 * Shows a paged list of lottery winning records for one activity group, with pull-to-refresh and
 * load-more driven through LotteryPresenter. initView reads activityGroupId from the launching
 * intent, wires the swipe layout, the list adapter and the empty view, and creates the presenter.
 * onRefresh and onLoadMore set the page and the load mode before each request, and
 * getParams("Data") builds the request fields from that page. Results come back through
 * setLotteryPrizesData, where mLoading decides whether they replace the list or extend it.
 */
package com.example.nyapp.activity.lottery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LotteryPrizeListActivity extends BaseActivity implements LotteryContract.ListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    @Nullable
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    @Nullable
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    private LotteryPresenter mPresenter;
    private LotteryPrizeListAdapter mPrizeAdapter;
    /**
     * 1-based page number sent as "page". onRefresh resets it to 1, onLoadMore adds one, and it
     * steps back by one when a load-more page comes back empty.
     */
    private int mIndex;
    /**
     * Load mode read by setLotteryPrizesData: 0 replaces the list (refresh) and 1 appends to it
     * (load more).
     */
    private int mLoading = 0;
    /**
     * After a refresh this is the list object from the response itself, and later pages are added
     * into that same list.
     */
    private List<LotteryPrizeListBean.DataBean.LotteryWinningListBean> mList;
    /**
     * Taken from the "activityGroupId" intent extra in initView and sent with every list request.
     * It is null if the extra is absent.
     */
    private String activityGroupId;

    @Override
    public int initLayout() {
        return R.layout.activity_lottery_rules_list;
    }

    private void startRefreshing() {
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * Only the "Data" type gets fields. Any other type returns an empty map. TreeMap keeps the
     * keys in sorted order.
     */
    @Override
    public Map<String, String> getParams(String type) {
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(type)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("activityGroupId", activityGroupId);
            params.put("page", String.valueOf(mIndex));
            // Page size is fixed at 100 records per request.
            params.put("limit", "100");
        }
        return params;
    }

    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        if (view.getId() == R.id.layout_back) {
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        // Mode and page are set before the request, because getParams reads mIndex and
        // setLotteryPrizesData reads mLoading once the data arrives.
        mLoading = 1;
        mIndex += 1;
        mPresenter.getLotteryPrizesListData();
        // The load-more indicator is cleared right after the request is issued, not when its data
        // arrives.
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 in replace mode, discarding any pages loaded so
        // far.
        mLoading = 0;
        mIndex = 1;
        mPresenter.getLotteryPrizesListData();
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post queues the call on the UI thread, so the refreshing state is set after onResume
        // returns. This happens on every resume, not only the first.
        mSwipeToLoadLayout.post(() -> startRefreshing());
    }

    @Override
    public void setLotteryPrizesData(LotteryPrizeListBean bean) {
        switch (mLoading) {
            case 0:
                // Replace mode: the response list becomes mList and is handed to the adapter
                // whole.
                mList = bean.getData().getLotteryWinningList();
                mPrizeAdapter.setNewData(mList);
                break;
            case 1:
                // An empty load-more page undoes the page increment. For example, if page 3 is
                // empty, mIndex returns to 2, so the next load-more asks for page 3 again.
                if (bean.getData().getLotteryWinningList().size() != 0) {
                    mList.addAll(bean.getData().getLotteryWinningList());
                    mPrizeAdapter.setNewData(mList);
                } else {
                    mIndex--;
                    MyToastUtil.showShortMessage("已经到底了");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    @SuppressLint("InflateParams")
    public void initView() {
        activityGroupId = getIntent().getStringExtra("activityGroupId");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Inflated without a parent and shown by the adapter whenever the list is empty.
        View mEmpty = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        divider.setDivider(R.drawable.shape_bg_divider);
        mSwipeTarget.addItemDecoration(divider);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list so the RecyclerView has an adapter before any data
        // arrives.
        mPrizeAdapter = new LotteryPrizeListAdapter(new ArrayList<>());
        mSwipeTarget.setAdapter(mPrizeAdapter);
        mPrizeAdapter.setEmptyView(mEmpty);
        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                view.getId();
            }
        });

        // The presenter is created last, once the views and adapter it reports back to are ready.
        mPresenter = new LotteryPresenter(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
