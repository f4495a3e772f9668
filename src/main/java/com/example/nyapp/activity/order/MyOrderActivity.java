/*
 * Shows the signed-in user's orders in a paged list, with tabs that filter by order state,
 * pull-to-refresh and load-more. Tab changes and refreshes reset the paging fields and ask
 * MyOrderPresenter for data; the presenter reads the request through getParams and hands results
 * back through setOrderData, which either replaces the list or inserts at mPosition depending on
 * the loading flag. Buttons in list items lead to the payment screen or to a confirm dialog whose
 * choice becomes a processing request, after which the list is refreshed.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.adapter.MyOrderAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DisplayUtil;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, MyOrderContract.View {
    private int mPageSize;
    /**
     * Page index sent as "PageIndex"; refresh resets it to 1, and an empty load-more result takes
     * it back by one.
     */
    private int mIndex;
    /**
     * Order-state filter sent as "State"; 0 means all orders and is left out of the request, and
     * the tabs use 0, 2, 3 and 4.
     */
    private int mState;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_back_top)
    ImageView mImgBackTop;
    @BindView(R.id.tab_order)
    TabLayout mTabOrder;

    private MyMsgDialog mOrderBtnDialog;

    private MyOrderPresenter mPresenter;
    /**
     * The list last passed to the adapter by a refresh; item clicks index into it and load-more
     * uses its size as the insert point.
     */
    private List<MyOrderBean.DataBean.OrdersBean> groupOrders;
    private MyOrderAdapter mOrderAdapter;
    private User user;

    /**
     * 0 when the next result should replace the list (refresh), 1 when it should be appended
     * (load-more).
     */
    private int loading = 0;
    private MyMsgDialog mFreightDialog;

    private void initEvent() {
        //选项卡选中监听
        mTabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to states, e.g. the third tab (position 2) gives mState 3; any
                // other position keeps the old state.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        mState = 0;
                        break;
                    case 1:
                        mState = 2;
                        break;
                    case 2:
                        mState = 3;
                        break;
                    case 3:
                        mState = 4;
                        break;
                }
                // Every tab change reloads from the first page with the new filter.
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //列表的滑动监听
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // The back-to-top button appears once the third row (position 2) or a later
                    // one is at the top.
                    if (firstVisibleItem > 1) {
                        mImgBackTop.setVisibility(View.VISIBLE);
                    } else {
                        mImgBackTop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });

        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_allPay) {
                    boolean isFreight = false;
                    // All items of the group are checked; one item in the "待改运费" state is enough
                    // to block payment for the whole group.
                    for (MyOrderBean.DataBean.OrdersBean.OrderItemsBean orderItemsBean : groupOrders.get(position).getOrderItems()) {
                        if ("待改运费".equals(orderItemsBean.getState())) {
                            isFreight = true;
                        }
                    }
                    if (isFreight) {
                        showFreightDialog();
                    } else {
                        Intent intent = new Intent(MyOrderActivity.this, PayActivity.class);
                        // The group id, not an item id, is passed as a string; this screen is
                        // finished after starting the payment screen.
                        intent.putExtra("orderId", "" + groupOrders.get(position).getOrderGroup().getId());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    private void showFreightDialog() {
        // Only a cancel action is given, so the dialog can only be closed.
        mFreightDialog = new MyMsgDialog(this, "此订单需要更改运费,请联系客服!", null, new MyMsgDialog.CancelListener() {
            @Override
            public void onClick() {
                mFreightDialog.dismiss();
            }
        });
        mFreightDialog.setCancelable(false);
        mFreightDialog.show();
    }

    /**
     * 根据订单状态提交对应的订单处理请求
     */
    private void handleOrderAction(String status, int orderId) {
        mOrderBtnDialog.dismiss();
        // "待改运费" and "待支付" map to type 2, "已发货" to type 1, every other status to 3.
        int type = 3;
        if ("待改运费".equals(status) || "待支付".equals(status)) {
            type = 2;

        } else if ("已发货".equals(status)) {
            type = 1;
        } else {
            type = 3;
        }
        mPresenter.getOrderProcessingResults(orderId, type);
    }

    private void beginRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * 消除对话框
     */
    private void dismissOrderDialog() {
        mOrderBtnDialog.dismiss();
    }

    /**
     * 初始化选项卡
     */
    private void initData() {
        // The presenter must exist before the tabs are added: a tab added as selected fires the
        // listener from initEvent, which calls onRefresh, and that only loads when mPresenter is
        // set. If the incoming state matches none of the four tabs, no tab is selected and nothing
        // loads here.
        mPresenter = new MyOrderPresenter(this);
        mTabOrder.addTab(mTabOrder.newTab().setText("全部"), mState == 0);
        mTabOrder.addTab(mTabOrder.newTab().setText("待付款"), mState == 2);
        mTabOrder.addTab(mTabOrder.newTab().setText("待发货"), mState == 3);
        mTabOrder.addTab(mTabOrder.newTab().setText("待收货"), mState == 4);
        setIndicator(mTabOrder);
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void stopSwipeToLoad() {
        // Clears whichever spinner is running; callers stop it before the request is sent rather
        // than when the result arrives.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String paramsType) {
        // Keys come out in sorted order; any paramsType other than "data" returns an empty map.
        Map<String, String> params = new TreeMap<>();
        switch (paramsType) {
            case "data":
                params.put("loginKey", user.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("PageSize", String.valueOf(mPageSize));
                params.put("type", String.valueOf(0));
                params.put("PageIndex", String.valueOf(mIndex));
                if (mState != 0) params.put("State", String.valueOf(mState));
                break;
        }
        return params;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // The user is read first because the adapter and getParams both use it.
        user = LoginUtil.getUser();
        // The starting filter comes from the intent extra "state", 0 when absent.
        mState = getIntent().getIntExtra("state", 0);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mOrderAdapter = new MyOrderAdapter(this, user, new ArrayList<>());
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(mOrderAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.view_order_empty, null);
        mOrderAdapter.setEmptyView(view);
        initEvent();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its callbacks run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.layout_back, R.id.img_back_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                mSwipeTarget.smoothScrollToPosition(0);
                // This screen is not finished, so it stays in the back stack under MainActivity.
                startMainActivity();
                break;
            case R.id.img_back_top:
                mSwipeTarget.smoothScrollToPosition(0);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                if (layoutManager != null) {
                    // Jumps straight to the top after the smooth scroll starts, so the list does
                    // not animate through every row.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
                mImgBackTop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity without finishing this screen. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startMainActivity();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Index at which the next load-more result is inserted: 0 after refresh, the current list size
     * before load-more.
     */
    private int mPosition = 0;

    @Override
    public void onLoadMore() {
        stopSwipeToLoad();
        // With nothing loaded yet there is no page to follow, so only the end-of-list toast is
        // shown.
        if (groupOrders == null || groupOrders.size() == 0) {
            Toast.makeText(this, "已经到底了", Toast.LENGTH_LONG).show();
        } else {
            if (mPresenter != null) {
                // E.g. 100 orders shown: new rows are inserted from position 100 and mIndex goes
                // from 1 to 2.
                mPosition = groupOrders.size();
                loading = 1;
                mIndex++;
                // Refresh asks for page 1 with 100 orders. Each load-more raises the index by one
                // and asks for the next 100 orders, e.g. index 2 after the first load-more.
                mPageSize = 100;
                mPresenter.getOrderData();
            }
        }
    }

    @Override
    public void onRefresh() {
        stopSwipeToLoad();
        if (mPresenter != null) {
            mPosition = 0;
            loading = 0;
            mIndex = 1;
            mPageSize = 100;
            mPresenter.getOrderData();
        }
    }

    public void setIndicator(TabLayout tabs) {
        // Runs after the tabs have been laid out, so their views and text widths exist.
        tabs.post(() -> {
            try {
                LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
                int dp15 = DisplayUtil.dip2px(tabs.getContext(), 15F);

                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    // Reads the tab view's private "mTextView" field by reflection to get at its
                    // label.
                    Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                    textViewField.setAccessible(true);

                    TextView textView = (TextView) textViewField.get(tabView);

                    tabView.setPadding(0, 0, 0, 0);
                    int width = textView.getWidth();
                    // A label not yet laid out reports width 0, so it is measured unconstrained to
                    // get its natural width.
                    if (width == 0) {
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // The tab is narrowed to its label width with 15dp on each side, so the
                    // selection indicator spans only the text.
                    params.width = width;
                    params.leftMargin = dp15;
                    params.rightMargin = dp15;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setOrderData(List<MyOrderBean.DataBean.OrdersBean> myOrderBeans) {
        // On refresh the result replaces both groupOrders and the adapter data, and an empty
        // result shows the empty view.
        if (loading == 0) {
            groupOrders = myOrderBeans;
            mOrderAdapter.setNewData(myOrderBeans);
        } else {
            if (myOrderBeans == null || myOrderBeans.size() == 0) {
                // An empty page undoes the increment from onLoadMore, so the next load-more asks
                // for the same page again.
                mIndex--;
                Toast.makeText(this, "已经到底了", Toast.LENGTH_LONG).show();
            } else {
                mOrderAdapter.addData(mPosition, myOrderBeans);
                mOrderAdapter.notifyDataSetChanged();
                if (myOrderBeans.size() > 0) {
                    // Scrolls to the first newly inserted row.
                    mSwipeTarget.smoothScrollToPosition(mPosition);
                }
            }
        }
    }

    @Override
    public void setOrderProcessingResults(String message) {
        MyToastUtil.showShortMessage(message);
        // Posted so it runs on the layout's next message; it puts the layout back into its
        // refreshing state after the action.
        mSwipeToLoadLayout.post(this::beginRefresh);
    }

    public void showDialog(String message, String status, int orderId) {
        // Confirming sends the action through handleOrderAction, and cancelling only closes the
        // dialog; neither can be skipped by back, since the dialog is not cancelable.
        mOrderBtnDialog = new MyMsgDialog(this, message, () -> {
            handleOrderAction(status, orderId);
        }, () -> {
            dismissOrderDialog();
        });
        mOrderBtnDialog.setCancelable(false);
        mOrderBtnDialog.show();
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_order;
    }
}
