/*
 * Shows the signed-in user's invite records as a paged list. It loads page 1 on start and the next
 * page when the user scrolls down to the last fully visible row. initData builds the request from
 * the login key, the device id and mPageIndex, and its callbacks read mLoading to choose between
 * replacing the rows and appending to them. A scroll sets mLoading to 2 and advances mPageIndex
 * before calling initData. The callbacks set mLoading back to 0 and step the page back when a
 * load-more adds nothing. An empty-state view with a picture shows while the adapter has no rows.
 */
package com.example.nyapp.activity.inviter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.MyInviterOrderAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyInviterBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.jaeger.library.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 我的邀请
 */
public class MyInviteListActivity extends BaseActivity {

    @BindView(R.id.rcy_inviter)
    RecyclerView mRcyInviter;
    /**
     * Set to 1 in initView; it is the page sent with the next request.
     */
    private int mPageIndex;//页数角标
    /**
     * Only 0 and 2 are used. 2 is set when a scroll asks for the next page and blocks further
     * triggers until that page's reply arrives or fails.
     */
    private int mLoading = 0;//加载0,加载更多2
    private MyInviterOrderAdapter mAdapter;

    private void initData() {
        showLoadingDialog(false);
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        map.put("pageIndex", String.valueOf(mPageIndex));
        // Twenty rows per page. For example, after two full pages the list holds 40 rows and the
        // next scroll asks for page 3.
        map.put("pageSize", "20");
        MyOkHttpUtils.getData(UrlContact.getMyInviterUrl(), map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // A failed load-more gives back its page, so the next scroll asks for it again.
                        if (mLoading == 2) {
                            mLoading = 0;
                            mPageIndex--;
                        }
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        MyInviterBean bean = GsonUtils.getInstance().fromJson(response, MyInviterBean.class);
                        // A null parse result leaves the rows, mLoading and mPageIndex as they
                        // were, and shows no toast.
                        if (bean != null) {
                            if (bean.isResult()) {
                                List<MyInviterBean.DataBean> data = bean.getData();
                                if (data != null) {
                                    // A value of 0 means the first load, so the page replaces the
                                    // rows; 2 means a load started by a scroll, whose rows are
                                    // appended.
                                    if (mLoading == 0) {
                                        mAdapter.setNewData(data);
                                    } else if (mLoading == 2) {
                                        mLoading = 0;
                                        if (data.size() > 0) {
                                            mAdapter.addData(data);
                                        } else {
                                            // An empty page marks the end, and stepping back keeps
                                            // mPageIndex on the last page that had rows. For
                                            // example, an empty page 3 leaves it at 2, so the next
                                            // scroll asks for page 3 again.
                                            mPageIndex--;
                                            MyToastUtil.showShortMessage("已加载完了");
                                        }
                                    }
                                } else if (mLoading == 0) {
                                    // A first load with null data clears the rows, which brings up
                                    // the empty view.
                                    mAdapter.setNewData(new ArrayList<>());
                                } else {
                                    // A load-more with null data keeps the rows and gives back its page.
                                    mLoading = 0;
                                    mPageIndex--;
                                }
                            } else {
                                // A false result on a load-more also gives back its page before
                                // the server's message is shown.
                                if (mLoading == 2) {
                                    mLoading = 0;
                                    mPageIndex--;
                                }
                                MyToastUtil.showShortMessage(bean.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        mPageIndex = 1;
        // Inflated with no parent because the adapter hosts it as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.invitr_order_empty, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        MyGlideUtils.loadImage(this, "https://img.shop.example/AD/Msj.png", ivEmpty);
        mAdapter = new MyInviterOrderAdapter(new ArrayList<>());
        mRcyInviter.setLayoutManager(new LinearLayoutManager(this));
        mRcyInviter.setAdapter(mAdapter);
        // The adapter shows this view whenever it holds no rows.
        mAdapter.setEmptyView(emptyView);
        mRcyInviter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRcyInviter.getLayoutManager();
                // Only downward scrolls can start a load, so scrolling back up never fetches.
                if (dy > 0) {
                    int itemCount = layoutManager.getItemCount();
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (mLoading == 0) {
                        // True once the last row is fully visible. For example, with 20 rows, a
                        // fully visible position 19 triggers the next page.
                        if (lastPosition >= (itemCount - 1)) {
                            // The flag is set before the request, so later scroll events skip this
                            // block until the reply handlers reset it.
                            mLoading = 2;
                            mPageIndex++;
                            initData();
                        }
                    }
                }
            }
        });
        // The first load runs with mLoading at 0, so its reply replaces the rows.
        initData();
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_invite_list;
    }
}
