/*
 * Shows the payment screen for one order and starts the payment. initView reads the order id from
 * the intent and asks PayPresenter for the user's balance and the order detail, which
 * setOrderDetail renders as amounts and pay information. The Next button pays directly when the
 * balance box is unchecked. When the box is checked, Next requires a payment password and a
 * confirmation dialog, then a server balance check; on success it pays with mUseFlag set to 1. A
 * balance amount also arrives through an EventBus event and is subtracted from the amount due. The
 * pay result either opens a web payment page or the order list, or shows the error and reloads the
 * order.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.BaseEventBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements PayContract.View {

    @BindView(R.id.tv_ManufName)
    TextView mTvManufName;
    @BindView(R.id.tv_OrderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_PayInfoTitle)
    TextView mTvPayInfoTitle;
    @BindView(R.id.ll_PayInfoContent)
    LinearLayout mLlPayInfoContent;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_Reminder)
    TextView mTvReminder;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    @BindView(R.id.rl_orderCoupon)
    RelativeLayout mRlOrderCoupon;
    @BindView(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_balancePrice)
    TextView mTvBalancePrice;
    @BindView(R.id.rl_balance_Price)
    RelativeLayout mRlBalancePrice;
    @BindView(R.id.tv_TotalPayPrice)
    TextView mTvTotalPayPrice;
    @BindView(R.id.tv_allBalance)
    TextView mTvAllBalance;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    @BindView(R.id.et_balancePwd)
    EditText mEtBalancePwd;
    @BindView(R.id.rl_balancePwd)
    RelativeLayout mRlBalancePwd;

    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Read from the intent's "orderId" extra and sent as the "OrderDetail" parameter.
     */
    private String mOrderId;
    private PayPresenter mPresenter;
    private MyMsgDialog mSecKillDialog;
    private MyMsgDialog mBalanceDialog;
    /**
     * First order entry from the server; it stays null until setOrderDetail runs, and both the
     * "pay" parameters and toPayResult read it.
     */
    private OrderPayBean.DataBean mDataBean;
    private String mRemark;
    /**
     * Set only by the "balanceMoney" event and subtracted from the to-pay price in setOrderDetail;
     * it stays 0 until that event arrives.
     */
    private double mBalanceMoney;
    private GoogleApiClient mClient;
    /**
     * 0 or 1, sent as "UserMoneyFlag"; set by the Next click and by the balance check result just
     * before each pay request.
     */
    private int mUseFlag = 0;

    /**
     * 确认使用余额
     */
    private void confirmBalanceUse() {
        // The password is checked on the server first; checkBalanceMoneyResult decides whether
        // payment continues.
        mPresenter.checkBalanceMoney();
        mBalanceDialog.dismiss();

    }

    /**
     * 取消使用余额
     */
    private void dismissBalanceDialog() {
        mBalanceDialog.dismiss();
    }

    /**
     * 关闭秒杀提醒弹出框
     */
    private void dismissSecKillDialog() {
        mSecKillDialog.dismiss();
    }

    /**
     * 使用余额确认弹出框
     */
    private void showBalanceDialog() {
        mBalanceDialog = new MyMsgDialog(this, "是否确认使用余额支付"
                , this::confirmBalanceUse, this::dismissBalanceDialog);
        // Not cancelable, so the user must pick confirm or cancel.
        mBalanceDialog.setCancelable(false);
        mBalanceDialog.show();
    }

    /**
     * 秒杀提醒弹出框
     */
    private void showSecKillDialog() {
        mSecKillDialog = new MyMsgDialog(this
                , "您已拥有本轮秒杀的资格，请立即支付，如果您离开本页面或在下轮活动前未完成付款，将视为您主动放弃本轮抢购资格"
                , this::dismissSecKillDialog, null);
        mSecKillDialog.setCancelable(false);
        mSecKillDialog.show();
    }

    @Override
    public void checkBalanceMoneyResult(BaseBean bean) {
        if (bean.isResult()) {
            // Set before toPay because the "pay" parameter set reads mUseFlag when the request is
            // built.
            mUseFlag = 1;
            mPresenter.toPay();
        } else {
            // Reset so a rejected password never leaves a later payment marked as using the
            // balance.
            mUseFlag = 0;
            MyToastUtil.showShortMessage(bean.getMessage());
        }
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * 获取余额
     *
     * @param bean BaseEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBalanceMoney(BaseEventBean bean) {
        // Runs on the main thread. A value ending in "n" counts as 0; anything else goes through
        // Double.valueOf, for example "12.50" gives 12.5.
        if ("balanceMoney".equals(bean.getType())) {
            String balanceMoney = bean.getValue();
            mBalanceMoney = Double.valueOf(balanceMoney.endsWith("n") ? "0" : balanceMoney);
        } else if ("balanceDialogType".equals(bean.getType())) {

        }
    }

    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Pay Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public Map<String, String> getParams(String methodName) {
        // A TreeMap keeps the keys in sorted order. Each methodName selects its own key set, and
        // an unknown name returns an empty map.
        Map<String, String> params = new TreeMap<>();
        switch (methodName) {
            case "AllBalance":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "OrderDetail":
                params.put("orderId", mOrderId);
                break;
            case "pay":
                // The remark is read from the field when the request is built, so the latest typed
                // text is sent.
                mRemark = mEtRemark.getText().toString();
                params.put("loginkey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("couponId", "");
                params.put("orderId", String.valueOf(mDataBean.getOrder_Id()));
                params.put("remark", mRemark);
                params.put("UserMoneyFlag", String.valueOf(mUseFlag));
                break;
            case "checkBalance":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                // Token is the MD5 of the typed password, upper-cased.
                params.put("token", MyMD5Utils.StrToMd5(mEtBalancePwd.getText().toString()).toUpperCase());
                break;
            default:
                break;
        }
        return params;
    }

    @Override
    public void initView() {
        // Registration here is undone in onDestroy, so the balance event is received only while
        // the activity exists.
        EventBus.getDefault().register(this);
        mOrderId = getIntent().getStringExtra("orderId");
        // Kept disabled until setOrderDetail fills mDataBean, which the pay request needs.
        mTvNext.setEnabled(false);
        // The sec-kill reminder appears only when the "isSecKill" extra equals
        // "ProductDetailActivity".
        if ("ProductDetailActivity".equals(getIntent().getStringExtra("isSecKill"))) {
            showSecKillDialog();
        }
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mPresenter = new PayPresenter(this);
        // Both requests start at once and their replies may arrive in any order. setOrderDetail
        // uses whatever mBalanceMoney holds at that moment.
        mPresenter.getAllBalanceMoney();
        mPresenter.getOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the end call and disconnect in onStop, so indexing covers only the visible
        // period.
        mClient.connect();
        AppIndex.AppIndexApi.start(mClient, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(mClient, getIndexApiAction());
        mClient.disconnect();
    }

    @OnClick({R.id.layout_back, R.id.tv_next, R.id.cb_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_next:
                // With the balance box checked, a non-empty password is required before the
                // confirmation dialog; its correctness is checked by the server afterwards.
                if (mCbBalance.isChecked()) {
                    if (!TextUtils.isEmpty(mEtBalancePwd.getText().toString())) {
                        showBalanceDialog();
                    } else {
                        MyToastUtil.showShortMessage("请输入支付密码！");
                    }
                } else {
                    // Plain payment without the balance, so the flag is cleared before paying.
                    mUseFlag = 0;
                    mPresenter.toPay();
                }
                break;
            case R.id.cb_balance:
                // The password row is shown only while the balance box is checked.
                mRlBalancePwd.setVisibility(mCbBalance.isChecked()
                        ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setAllBalanceMoney(BaseBean bean) {
        if (bean.isResult()) {
            // The message carries the balance as numeric text. A zero balance, for example "0.00",
            // makes the checkbox unclickable.
            float balance = Float.parseFloat(bean.getMessage());
            if (balance == 0) {
                mCbBalance.setClickable(false);
            } else {
                mCbBalance.setClickable(true);
            }
            mTvAllBalance.setText(bean.getMessage());
        } else {
            mCbBalance.setClickable(false);
            mTvAllBalance.setText("0.00");
        }
    }

    @Override
    public void setOrderDetail(List<OrderPayBean.DataBean> data) {
        // Only the first element is used.
        this.mDataBean = data.get(0);
        mTvNext.setEnabled(true);
        String reminderStr = mDataBean.getReminder();
        mTvReminder.setVisibility(reminderStr == null ? View.GONE : View.VISIBLE);
        mTvReminder.setText(reminderStr == null ? "" : reminderStr);
        mTvManufName.setText(mDataBean.getManuf_Name());
        mTvOrderNo.setText(mDataBean.getOrder_No());
        // Splitting on "&" gives the title in part 0 and detail lines after it. For "Title&A&B"
        // the title is "Title" and lines "A" and "B" are added. With fewer than three parts the
        // old lines are removed but the container's visibility is left unchanged. A blank part 1
        // or 2 hides the container.
        String[] payInfo = mDataBean.getPayInfo().split("&");
        if (payInfo.length > 0) {
            mTvPayInfoTitle.setVisibility("".equals(payInfo[0].trim()) ? View.GONE : View.VISIBLE);
            mTvPayInfoTitle.setText(payInfo[0]);
            mLlPayInfoContent.removeAllViews();
            if (payInfo.length > 2) {
                if ("".equals(payInfo[1].trim()) || "".equals(payInfo[2].trim())) {
                    mLlPayInfoContent.setVisibility(View.GONE);
                } else {
                    mLlPayInfoContent.setVisibility(View.VISIBLE);
                    for (int i = 1; i < payInfo.length; i++) {
                        TextView textView = new TextView(this);
                        textView.setText(payInfo[i]);
                        mLlPayInfoContent.addView(textView);
                    }
                }
            }
        }
        // The server's remark is overridden by non-blank typed text, so a reload after a failed
        // payment keeps what the user typed.
        mRemark = mDataBean.getRemark();
        String typedRemark = mEtRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(typedRemark)) {
            mRemark = typedRemark;
        }
        mEtRemark.setText(mRemark);
        // Total equals total price plus workstation freight plus freight minus free price, for
        // example 100 + 5 + 3 − 10 shown as 98.00.
        double amount = DoubleUtils.add(mDataBean.getTotal_price(), mDataBean.getWorkStation_Freight());
        amount = DoubleUtils.add(amount, mDataBean.getFreight());
        amount = DoubleUtils.sub(amount, mDataBean
                .getFree_Price());
        mTvTotalMoney.setText(DoubleUtils.format2decimals2(amount));
        double generEarnPrice = mDataBean.getGenerEarn_Price();
        // The earnings and coupon rows are hidden when their amount is exactly zero and otherwise
        // shown with a leading minus.
        mRlEarnings.setVisibility(generEarnPrice == 0 ? View.GONE : View.VISIBLE);
        mTvEarnings.setText(MyTextUtils.getString("-", DoubleUtils.format2decimals2(generEarnPrice)));
        double couponPrice = mDataBean.getCoupon_Price();
        mTvCouponMoney.setText(MyTextUtils.getString("-", DoubleUtils.format2decimals2(couponPrice)));
        mRlOrderCoupon.setVisibility(couponPrice == 0 ? View.GONE : View.VISIBLE);
        // The remaining amount is floored at zero, for example a to-pay price of 50 with a balance
        // of 80 shows 0.00.
        double leftToPay = DoubleUtils.sub(mDataBean.getToPay_Price(), mBalanceMoney);
        mTvTotalPayPrice.setText(DoubleUtils.format2decimals2(leftToPay < 0 ? 0.0 : leftToPay));
        // The server decides whether Next is shown at all.
        mTvNext.setVisibility(mDataBean.isNextButton() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void toPayResult(BaseBean bean) {
        if (bean.isResult()) {
            // Codes "1" and "4" open the web payment page with the order id, to-pay amount and
            // should-total amount. Code "9" opens the order list with state 0. Any other code does
            // nothing.
            if ("1".equals(bean.getCode()) || "4".equals(bean.getCode())) {
                Intent i = new Intent(this, NewPayWebActivity.class);
                i.putExtra("from", "Pay");
                i.putExtra("productId", mDataBean.getOrder_Id() + "");
                i.putExtra("title", "支付");
                i.putExtra("totalMoney", mDataBean.getToPay_Price() + "");
                i.putExtra("payMoney", mDataBean.getShouldTotal_Price() + "");
                startActivity(i);
            } else if ("9".equals(bean.getCode())) {
                Intent i = new Intent(this, MyOrderActivity.class);
                i.putExtra("state", 0);
                startActivity(i);
            }
        } else {
            MyToastUtil.showShortMessage(bean.getMessage());
            // The order is reloaded after a failure so the amounts and the Next button reflect the
            // server's current state.
            mPresenter.getOrderDetail();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_pay;
    }
}
