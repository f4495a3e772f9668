/*
 * Shows the user's withdrawal condition text and withdrawal records. initView builds the list with
 * an empty view, then requests the data once. The reply is parsed into the private
 * WithdrawCashBean: on success it fills the condition text and the list, otherwise it toasts the
 * server message. A network failure shows the generic error toast.
 */
package com.example.nyapp.activity.withdraw;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 我的提现：提现条件和提现记录
 */
public class MyWithdrawCashActivity extends BaseActivity {

    private TextView mTvCondition;
    private BalanceDetailAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_my_withdraw_cash;
    }

    @Override
    public void initView() {
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        mTvCondition = findViewById(R.id.tv_condition);
        RecyclerView recyclerView = findViewById(R.id.rcy_withdraw);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the empty view shows until a successful reply calls
        // setNewData.
        mAdapter = new BalanceDetailAdapter(null);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        recyclerView.setAdapter(mAdapter);
        getWithdrawCash();
    }

    private void getWithdrawCash() {
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        // loginKey carries the logged-in user's name.
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getMyWithdrawCashUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                WithdrawCashBean bean = GsonUtils.getInstance().fromJson(response, WithdrawCashBean.class);
                // Gson returns null for an empty body, so a blank reply leaves the screen
                // unchanged and shows no toast.
                if (bean == null) {
                    return;
                }
                // A successful reply without Data is handled like a failure and toasts Message.
                if (bean.Result && bean.Data != null) {
                    mTvCondition.setText(bean.Data.Condition);
                    // The records reuse the balance-detail row type, so each withdrawal is drawn
                    // like a balance change.
                    mAdapter.setNewData(bean.Data.WithdrawList);
                } else {
                    MyToastUtil.showShortMessage(bean.Message);
                }
            }
        });
    }

    /**
     * Gson fills these fields by name, so their capitalised names must match the JSON keys
     * exactly. Renaming a field silently leaves it at its default.
     */
    private static class WithdrawCashBean {
        boolean Result;
        String Message;
        DataBean Data;

        static class DataBean {
            String Condition;
            List<BalanceDetailBean.DataBean.MyUserMoneyListBean> WithdrawList;
        }
    }
}
