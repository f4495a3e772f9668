/*
 * Shows the user's paged invoice-order list in a pull-to-refresh RecyclerView, lets them tick
 * orders, totals the ticked ones and hands that total and their order ids to
 * MyInvoiceDetailActivity. onRefresh and onLoadMore set the page number and the mode, then ask
 * InvoicePresenter for data. Rows reach setInvoiceListData, which replaces or extends mList
 * according to mLoading. mList is the same list the adapter shows, and every tick change runs
 * setMoney, which recomputes the count, total, orderIds and select-all state from it.
 */
package com.example.nyapp.activity.invoice;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.nyapp.adapter.MyReceiptAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyInvoiceActivity extends BaseActivity implements InvoiceContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Rows currently shown; the adapter is handed this same list, so item positions index straight
     * into it.
     */
    private List<MyReceiptBean.DataBean> mList;

    private MyReceiptAdapter mReceiptAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_orderNum)
    TextView mTvOrderNum;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;

    /**
     * Page number sent as PageIndex; reset to 1 by onRefresh and advanced by onLoadMore.
     */
    private int mIndex;
    /**
     * 0 means the next result replaces the list, 1 means it is appended.
     */
    private int mLoading;
    private InvoicePresenter mPresenter;
    /**
     * Rebuilt by setMoney from the ticked rows and sent on by the next-step button, together with
     * mAllMoney.
     */
    private String orderIds;
    private double mAllMoney;

    private void showRefreshing() {
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the layout's message queue so the refreshing state is set after the current
        // resume pass, not inline within it.
        mSwipeToLoadLayout.post(() -> showRefreshing());
    }

    @OnClick({R.id.cb_all, R.id.btn_next, R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // Only rows with isClickButton follow the select-all box; the others keep their
                // tick, and setMoney ignores them.
                for (MyReceiptBean.DataBean dataBean : mList) {
                    if (dataBean.isClickButton()) {
                        dataBean.setClick(mCbAll.isChecked());
                    }
                }
                mReceiptAdapter.setNewData(mList);
                // setMoney may set the box again; with no selectable rows isAll stays true and the
                // box shows checked.
                setMoney();
                break;
            case R.id.btn_next:
                Intent intent = new Intent(MyInvoiceActivity.this, MyInvoiceDetailActivity.class);
                // The detail screen sends these two extras on as Total_Price and orderIds.
                intent.putExtra("Total_Money", DoubleUtils.format2decimals(mAllMoney));
                intent.putExtra("OrderIds", orderIds);
                startActivity(intent);
                break;
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    public void setInvoiceListData(List<MyReceiptBean.DataBean> list) {
        // Incoming rows always start unticked; on a load-more the rows already shown keep their
        // ticks.
        for (MyReceiptBean.DataBean dataBean : list) {
            dataBean.setClick(false);
        }
        switch (mLoading) {
            case 0:
                mList = list;
                mReceiptAdapter.setNewData(list);
                break;
            case 1:
                if (list.size() != 0) {
                    mList.addAll(list);
                    mReceiptAdapter.setNewData(mList);
                } else {
                    // Undoes onLoadMore's increment so the next load-more asks for the same page
                    // again; e.g. page 3 comes back empty, mIndex returns to 2, and the next pull
                    // requests 3 once more.
                    mIndex--;
                    MyToastUtil.showShortMessage("已经到底了");
                }
                break;
        }
        // The bottom bar with the total and the button only shows while there is at least one row.
        if (mList != null && mList.size() > 0) {
            mRlNext.setVisibility(View.VISIBLE);
        } else {
            mRlNext.setVisibility(View.GONE);
        }
        setMoney();
    }

    private void setMoney() {
        // Worked example: row A (selectable, ticked, real payment 12.5), row B (selectable,
        // unticked) and row C (not selectable) give num 1, mAllMoney 12.5 and isAll false, so the
        // button is enabled and the select-all box unticked.
        mAllMoney = 0.00;
        orderIds = "";
        boolean isAll = true;
        int num = 0;
        for (MyReceiptBean.DataBean dataBean : mList) {
            if (dataBean.isClickButton()) {
                if (dataBean.isClick()) {
                    num++;
                    mAllMoney = DoubleUtils.add(mAllMoney, dataBean.getRealPayment());
                    // Built from each ticked row's order id with MyTextUtils.getString and a ","
                    // argument.
                    orderIds = MyTextUtils.getString(orderIds, dataBean.getOrderId(), ",");
                } else {
                    isAll = false;
                }
            }
        }
        mBtnNext.setEnabled(num > 0);
        mCbAll.setChecked(isAll);
        mTvOrderNum.setText(String.valueOf(num));
        mTvAllMoney.setText(DoubleUtils.format2decimals(mAllMoney));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        divider.setDivider(R.drawable.shape_bg_divider);
        mSwipeTarget.addItemDecoration(divider);
        mSwipeTarget.setLayoutManager(layoutManager);
        // Starts empty; real rows arrive through setInvoiceListData.
        mReceiptAdapter = new MyReceiptAdapter(new ArrayList<>());
        mSwipeTarget.setAdapter(mReceiptAdapter);
        mReceiptAdapter.setEmptyView(emptyView);
        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cbCheck) {
                    // Toggles the row in mList, then redraws and recomputes; an unselectable row's
                    // tick changes, but setMoney skips it.
                    mList.get(position).setClick(!mList.get(position).isClick());
                    mReceiptAdapter.setNewData(mList);
                    setMoney();
                }
            }
        });
        mPresenter = new InvoicePresenter(this);
    }

    @Override
    public Map<String, String> getParams(String key) {
        // TreeMap keeps keys sorted, and uppercase sorts first, so the order is PageIndex,
        // deviceId, loginKey. Any key other than "Data" yields an empty map.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(key)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("PageIndex", String.valueOf(mIndex));
        }
        return params;
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode before requesting.
        mLoading = 0;
        mIndex = 1;
        mPresenter.getInvoiceListData();
        // The refresh indicator is cleared right after the request is issued, not when the data
        // arrives.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        mLoading = 1;
        // Advances the page first; setInvoiceListData steps it back if that page comes back empty.
        mIndex++;
        mPresenter.getInvoiceListData();
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }
}
