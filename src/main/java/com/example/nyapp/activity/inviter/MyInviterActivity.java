/*
 * Shows a list fetched from the inviter endpoint, 20 rows per request, in a RecyclerView. initView
 * builds the adapter and empty view, adds a scroll listener and loads page 1. The listener
 * advances mPageIndex and calls initData again once the last row is fully visible while scrolling
 * down. initData's callbacks read mLoading to tell a first load, which replaces the rows, from a
 * load-more, which appends them. A load-more that adds nothing steps mPageIndex back. The listener
 * and the callbacks share mLoading and mPageIndex.
 */
package com.example.nyapp.activity.inviter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.MyInviterAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyInviterBean;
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

public class MyInviterActivity extends BaseActivity {

    @BindView(R.id.rcy_inviter)
    RecyclerView mRcyInviter;
    private MyInviterAdapter mAdapter;
    //分页显示
    private int mLoading = 0;
    /**
     * 1-based page number sent with each request; it is advanced before a load-more and stepped
     * back when that load-more adds no rows.
     */
    private int mPageIndex;

    @Override
    public int initLayout() {
        return R.layout.activity_my_inviter;
    }

    @Override
    public void initView() {
        // The first request asks for page 1.
        mPageIndex = 1;

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);

        // Starts with an empty list so the first reply can replace it through setNewData.
        mAdapter = new MyInviterAdapter(new ArrayList<>());

        mRcyInviter.setLayoutManager(new LinearLayoutManager(this));
        mRcyInviter.setAdapter(mAdapter);
        // The adapter shows this view whenever the list has no rows, including after a first-page
        // response with null data.
        mAdapter.setEmptyView(emptyView);

        //上拉加载监听
        mRcyInviter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //当正在滚动时变化
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the LinearLayoutManager set in initView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRcyInviter.getLayoutManager();
                //大于0表示正在向下滚动
                if (dy > 0) {
                    //判断是否滚动到最后一项
                    int itemCount = layoutManager.getItemCount();
                    // Using the last completely visible position means the final row must be fully
                    // on screen, e.g. position 19 of 20 rows; with no rows, -1 >= -1 also passes.
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // mLoading is 0 when idle and 2 while a next-page request is in flight.
                    // Setting it to 2 blocks further triggers until the reply or its failure puts it back to 0.
                    if (mLoading == 0 && lastVisibleItemPosition >= (itemCount - 1)) {
                        mLoading = 2;
                        // Incremented before the request so initData sends the next page, e.g. 1
                        // becomes 2.
                        mPageIndex += 1;

                        initData();
                    }
                }
            }
        });

        // Runs with mLoading at 0, so its reply replaces the adapter's rows.
        initData();
    }

    private void initData() {
        // Both callbacks dismiss this dialog before doing anything else.
        showLoadingDialog(false);

        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        map.put("pageIndex", String.valueOf(mPageIndex));
        // Fixed page size; an empty load-more page is what ends paging.
        map.put("pageSize", "20");

        MyOkHttpUtils.getData(UrlContact.getMyInviterUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                // A failed load-more gives back its page, so the next scroll asks for it again.
                if (mLoading == 2) {
                    mLoading = 0;
                    mPageIndex = mPageIndex - 1;
                }

                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();

                MyInviterBean myInviterBean = GsonUtils.getInstance().fromJson(response, MyInviterBean.class);
                if (myInviterBean != null) {
                    if (myInviterBean.isResult()) {
                        List<MyInviterBean.DataBean> dataBeans = myInviterBean.getData();
                        if (dataBeans != null) {
                            // mLoading 0 marks a first-page reply, so its rows replace the list; 2
                            // marks a load-more, so its rows are appended.
                            if (mLoading == 0) {
                                mAdapter.setNewData(dataBeans);
                            } else if (mLoading == 2) {
                                mLoading = 0;
                                if (dataBeans.size() > 0) {
                                    mAdapter.addData(dataBeans);
                                } else {
                                    // An empty page means no more rows, so the index goes back:
                                    // page 3 arriving empty returns it to 2, and the next scroll
                                    // asks for 3 again.
                                    mPageIndex = mPageIndex - 1;
                                    MyToastUtil.showShortMessage("已加载完了");
                                }
                            }
                        } else if (mLoading == 0) {
                            // Setting an empty list lets the empty view show.
                            mAdapter.setNewData(new ArrayList<>());
                        } else {
                            // A load-more with null data keeps the rows and gives back its page.
                            mLoading = 0;
                            mPageIndex = mPageIndex - 1;
                        }
                    } else {
                        // A refused load-more also gives back its page and unlocks scrolling
                        // before the server's message is shown.
                        if (mLoading == 2) {
                            mLoading = 0;
                            mPageIndex = mPageIndex - 1;
                        }
                        MyToastUtil.showShortMessage(myInviterBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Tapping the back layout closes the screen.
     */
    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }
}
