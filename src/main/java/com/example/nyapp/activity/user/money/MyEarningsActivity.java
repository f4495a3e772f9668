/*
 * Shows the user's earnings summary and earnings list, and opens the withdraw page. onResume calls
 * getEarnings each time the page is shown. A successful reply fills the summary texts, stores the
 * rule text and passes the list to the adapter; any other reply hides the earnings panel and shows
 * the no-earnings panel with the server message. Clicks open the rule dialog, the phone binding
 * page, or WithdrawCashActivity with a canTake value that depends on which view was tapped.
 */
package com.example.nyapp.activity.user.money;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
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

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 我的收益：收益汇总、收益明细和收益规则；可提现或转入余额，未绑定手机号时提示去绑定
 */
public class MyEarningsActivity extends BaseActivity {

    /**
     * These views are used from initView onward but are not assigned in this class.
     */
    TextView mTvContent;
    LinearLayout mLlNoEarnings;
    TextView mTvTodayEarnings;
    TextView mTvAllMoney;
    TextView mTvAllEarnings;
    TextView mTvCashOut;
    TextView mTvFreeze;
    TextView mTvUnCashOut;
    TextView mTvNowCashOut;
    TextView mTvCashedEnter;
    RecyclerView mRcyEarnings;
    LinearLayout mLlEarnings;
    LinearLayout mLayoutBack;
    Button mBtnBanding;
    Button mBtnBack;
    Button mBtnEarningsRule;

    /**
     * Starts with no data and receives setNewData after each successful load.
     */
    private BalanceDetailAdapter mAdapter;
    /**
     * Rule text from the last successful load. It is null until then, so the rule dialog shows no
     * message before the first reply.
     */
    private String mRule;

    @Override
    public int initLayout() {
        return R.layout.activity_my_earnings;
    }

    @Override
    public void initView() {
        mAdapter = new BalanceDetailAdapter(null);
        mRcyEarnings.setLayoutManager(new LinearLayoutManager(this));
        mRcyEarnings.setAdapter(mAdapter);
        // These two views get their listener here and are routed to the same onClick as the other
        // views.
        mTvNowCashOut.setOnClickListener(this::onClick);
        mTvCashedEnter.setOnClickListener(this::onClick);
    }

    /** 每次回到本页（如提现或转入余额之后）重新加载收益 */
    @Override
    protected void onResume() {
        super.onResume();
        getEarnings();
    }

    private void getEarnings() {
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getMyEarningsUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // Parsed into the local EarningsBean below because Data carries both the summary
                // fields and a list.
                EarningsBean bean = GsonUtils.getInstance().fromJson(response, EarningsBean.class);
                if (bean == null) {
                    return;
                }
                // Both a true Result and a non-null Data are needed; if either fails, the
                // no-earnings branch runs.
                if (bean.Result && bean.Data != null) {
                    EarningsBean.DataBean data = bean.Data;
                    mTvTodayEarnings.setText(data.TodayEarnings);
                    mTvAllMoney.setText(data.AllMoney);
                    mTvAllEarnings.setText(data.AllEarnings);
                    mTvCashOut.setText(data.CashOut);
                    mTvFreeze.setText(data.Freeze);
                    mTvUnCashOut.setText(data.UnCashOut);
                    mRule = data.Rule;
                    // Each reload passes the full list to the adapter.
                    mAdapter.setNewData(data.EarningsList);
                } else {
                    // 未绑定手机号等原因看不到收益
                    mLlEarnings.setVisibility(View.GONE);
                    mLlNoEarnings.setVisibility(View.VISIBLE);
                    mTvContent.setText(bean.Message);
                }
            }
        });
    }

    /**
     * canTake is 1 when tv_nowCashOut is tapped and 2 when tv_cashedEnter is tapped; it is sent as
     * the canTake extra.
     */
    private void toWithdraw(int canTake) {
        Intent intent = new Intent(this, WithdrawCashActivity.class);
        intent.putExtra("canTake", canTake);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_banding:
                // This page is closed after the binding page opens, so it loads again only when it
                // is opened again.
                startActivity(new Intent(this, BindPhone3Activity.class));
                finish();
                break;
            case R.id.btn_EarningsRule:
                new AlertDialog.Builder(this)
                        .setTitle("收益规则")
                        .setMessage(mRule)
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case R.id.tv_nowCashOut:
                toWithdraw(1);
                break;
            case R.id.tv_cashedEnter:
                toWithdraw(2);
                break;
        }
    }

    /**
     * Shape of the getEarnings response. The amounts are kept as strings and are set on the
     * TextViews unchanged.
     */
    private static class EarningsBean {
        boolean Result;
        String Message;
        DataBean Data;

        static class DataBean {
            String TodayEarnings;
            String AllMoney;
            String AllEarnings;
            String CashOut;
            String Freeze;
            String UnCashOut;
            String Rule;
            List<BalanceDetailBean.DataBean.MyUserMoneyListBean> EarningsList;
        }
    }
}
