/*
 * Shows a money total and a paged list of items, both loaded through FarmersMoneyPresenter.
 * initView wires up the list, then asks for the total and the first page, and a scroll listener
 * asks for the next page when the last row comes into view. pageIndex and isLoading are shared
 * between request and reply: getFarmersMoneyList raises the page before asking, and the data or
 * error callback clears the loading flag and rolls the page back when nothing new arrived.
 * getParams supplies each request's parameters by tag.
 */
package com.example.nyapp.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.farmersMoney.FarmersMoneyContract;
import com.example.nyapp.activity.farmersMoney.FarmersMoneyPresenter;
import com.example.nyapp.adapter.FarmersMoneyAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.FarmersMoneyBean;
import com.example.nyapp.classes.FarmersMoneyItemBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FarmersMoneyActivity extends BaseActivity implements FarmersMoneyContract.FarmersMoneyView {

    @BindView(R.id.f_m_money)
    TextView fmMoney;
    @BindView(R.id.recycler_farmers_money)
    RecyclerView recyclerViewFarmersMoney;

    private FarmersMoneyPresenter mPresenter;
    private FarmersMoneyAdapter mListAdapter;
    @BindView(R.id.f_m_empty)
    LinearLayout fmEmpty;

    @Override
    public int initLayout() {
        return R.layout.activity_farmers_money;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void initView() {

        recyclerViewFarmersMoney.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new FarmersMoneyAdapter(this);
        recyclerViewFarmersMoney.setAdapter(mListAdapter);
        recyclerViewFarmersMoney.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // Load the next page once the last item is visible
                if (!isLoading && lastVisibleItemPosition == (totalItemCount - 1)) {
                    getFarmersMoneyList();
                }
            }
        });
        // The empty view shows until a first page that has rows arrives.
        checkEmptyView(true);
        getFarmersMoney();
        getFarmersMoneyList();
    }

    private void checkEmptyView(boolean isEmpty) {
        if (isEmpty) {
            recyclerViewFarmersMoney.setVisibility(View.GONE);
            fmEmpty.setVisibility(View.VISIBLE);

        } else {
            recyclerViewFarmersMoney.setVisibility(View.VISIBLE);
            fmEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Number of the page last requested; 0 means none yet, so the first request sends 1.
     */
    private int pageIndex = 0;
    /**
     * Set while a list request is out, so further scroll events don't start a second one; the
     * reply callbacks clear it.
     */
    private boolean isLoading = false;

    /**
     * Creates the presenter on first use; the list request shares the same instance.
     */
    private void getFarmersMoney() {
        if (mPresenter == null) {
            mPresenter = new FarmersMoneyPresenter(this);
        }
        mPresenter.getFarmersMoneyData();
    }

    private void getFarmersMoneyList() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (mPresenter == null) {
            mPresenter = new FarmersMoneyPresenter(this);
        }
        // Raised before the request so getParams("list") sends the new page, e.g. 0 becomes 1 on
        // the first load.
        pageIndex++;
        mPresenter.getFarmersMoneyListData();
    }

    /**
     * Both progress hooks do nothing, so loads run without a spinner.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    /**
     * Both tags send the user name and device id, and "list" adds the page number and a page size
     * of 100; an unknown tag gets an empty map. TreeMap keeps the keys sorted.
     */
    @Override
    public Map<String, String> getParams(String tag) {
        Map<String, String> params = new TreeMap<>();
        switch (tag) {
            case "money":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "list":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("PageIndex", "" + pageIndex);
                params.put("pageSize", "100");
                break;
        }

        return params;
    }

    @Override
    public void setFarmersMoneyData(FarmersMoneyBean.DataBean data) {
        float money = data.getMoney();
        // A zero total is shown as "0" rather than float's "0.0"; any other value uses float's own
        // text, e.g. 12.5f shows "12.5".
        if (money != 0) {
            fmMoney.setText(money + "");
        } else {
            fmMoney.setText("0");
        }
    }

    @Override
    public void setFarmersMoneyListData(List<FarmersMoneyItemBean.DataBean> lists) {
        // An empty page is undone so the next scroll to the bottom asks for the same page again;
        // e.g. an empty page 3 leaves pageIndex at 2.
        isLoading = false;
        if (lists.size() == 0) {
            pageIndex--;
            return;
        }

        // pageIndex 1 marks the first page, the only one that can hide the empty view.
        if(pageIndex==1&&lists.size()>0){
            checkEmptyView(false);
        }

        mListAdapter.setsLists(lists);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFarmersMoneyListErr() {
        // A failed request also gives the page number back, never going below 0.
        isLoading = false;
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
    }


    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_back) {
            finish();
        }
    }

}
