/*
 * Shows the personal tab. It switches between the logged-in and logged-out headers, asks the
 * presenter for user data, and sends menu, order and wallet taps to other screens. The host must
 * be a MainActivity: onCreate casts to it, and menu taps read its mQAData and mInviterData. The
 * presenter must be set before onViewCreated runs initNyItem. After that, the NyView callbacks
 * fill the grid and the header. refresh repeats the login check whenever the tab comes back into
 * view, whether by resume, unhiding or pull-to-refresh.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.inviter.MyInviteOrdersActivity;
import com.example.nyapp.activity.inviter.MySignedActivity;
import com.example.nyapp.activity.invoice.MyInvoiceActivity;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.other.SettingActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.user.money.BalanceDetailActivity;
import com.example.nyapp.activity.user.money.MyEarningsActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.activity.withdraw.MyWithdrawCashActivity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * “我的”标签：用户信息、签到、提现、订单入口和功能菜单
 */
public class NYFragment extends Fragment implements MainContract.NyView, OnRefreshListener {
    LinearLayout mLlUnLogin;
    ImageView mIvLoginHead;
    TextView mTvUserName;
    TextView mTvIdentity;
    TextView mTvMyBalance;
    TextView mTvMyEarnings;
    RelativeLayout mrlMyEarnings;
    LinearLayout mLlLogin;
    RecyclerView mRcyNyItem;
    TextView mTvUnPayment;
    TextView mTvUnReceiving;
    TextView mTvNetWork;
    TextView mTvWithDrawDeposit;
    SwipeToLoadLayout mSwipeToLoadLayout;
    ImageView mIvSignIn;
    View mViewUnLoginTopBar;
    View mViewLoginTopBar;
    View mViewSettingTopBar;

    /**
     * Dialed for menu ids 10 to 12, unless id 10 has a server-configured page.
     */
    private static final String SERVICE_PHONE = "400-000-0000";
    /**
     * 菜单 id 对应的页面；null 的项另行处理
     */
    private static final Class<?>[] ITEM_PAGES = {MySignedActivity.class, MyInviteOrdersActivity.class, null,
            MyWithdrawCashActivity.class, MyInvoiceActivity.class, null, MyEarningsActivity.class,
            BalanceDetailActivity.class, LiveActivity.class, null, null, null, null,
            ActivityAddressManger.class, FarmersMoneyActivity.class};

    /**
     * Set in onCreate, so it is null before that; the dialog methods check for this.
     */
    private MainActivity mActivity;
    /**
     * Injected through setPresenter; onViewCreated and refresh call it without a null check.
     */
    private MainContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ny, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Menu items are laid out four per row.
        mRcyNyItem.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mPresenter.initNyItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state can change while another screen is in front. For example, logging out in
        // SettingActivity finishes that page, and resuming here rebuilds the header.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When tabs are switched by show/hide, onResume does not fire, so becoming visible again
        // must also refresh.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data arrives, because refresh gives no
        // completion hook back to the layout.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        refresh();
    }

    private void refresh() {
        // When logged out, only the visibility changes and no request is sent.
        boolean isLogin = LoginUtil.isLogin();
        mLlLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mLlUnLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        if (isLogin) {
            mPresenter.getUserMsg();
        }
    }

    /**
     * Dispatches taps by view id; an id not listed here does nothing. The order rows pass states
     * 0, 2, 3 and 4 to MyOrderActivity; state 1 is not used from here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.iv_sign_in:
                mPresenter.getSignInMessage();
                break;
            case R.id.tv_withdrawDeposit:
                mPresenter.sendWithdrawMessage();
                break;
            case R.id.tv_NetWork://服务网点：回首页看所属工作站
                // Two plain String events go to the default EventBus, "Workstation" first and then
                // "toHome". Any String subscriber receives both, so it must compare the text, as
                // ShoppingCarActivity.toHome does.
                EventBus.getDefault().post("Workstation");
                EventBus.getDefault().post("toHome");
                break;
            case R.id.rl_allOrder:
                toMyOrder(0);
                break;
            case R.id.rl_unPayment:
                toMyOrder(2);
                break;
            case R.id.rl_unDelivery:
                toMyOrder(3);
                break;
            case R.id.rl_unReceiving:
                toMyOrder(4);
                break;
        }
    }

    private void toMyOrder(int state) {
        // The order list needs a login. Without one, the login screen opens instead, and the
        // requested state is dropped.
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(mActivity, MyOrderActivity.class);
        intent.putExtra("state", state);
        startActivity(intent);
    }

    /**
     * Rules are checked in order: id 9 only shows a toast; ids 10 to 12 are contact entries; every
     * other id except 8 then needs a login; id 0 can be blocked by the inviter configuration; the
     * rest use ITEM_PAGES or a web page. For example, id 8 opens LiveActivity even when logged
     * out, and id 11 always dials.
     */
    private void onItemClick(NyItemBean item) {
        int id = item.getId();
        if (id == 9) {
            MyToastUtil.showShortMessage("聊天室暂未开放");
            return;
        }
        if (id >= 10 && id <= 12) {
            ConfigureBean.DataBean qa = mActivity.mQAData;
            if (id == 10 && qa != null && !TextUtils.isEmpty(qa.getUrl())) {//联系我们：服务端配置的页面
                startWebPage(qa.getUrl(), qa.getTitle());
            } else {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
            }
            return;
        }
        // Only id 8 skips this check, besides the ids already returned above.
        if (id != 8 && !LoginUtil.isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        ConfigureBean.DataBean inviter = mActivity.mInviterData;
        // Id 0 is blocked only when the inviter config exists and says it is not shown; in that
        // case the config's content text is shown. A null config lets the page open.
        if (id == 0 && inviter != null && !inviter.isIs_Show()) {//助农使者活动未开放
            MyToastUtil.showShortMessage(inviter.getContent());
        } else if (ITEM_PAGES[id] != null) {
            startActivity(new Intent(mActivity, ITEM_PAGES[id]));
        } else {//代金券、我的积分：网页
            // Id 2 builds WEB_URL_STRING + "/User/MyCoupon?loginKey=<user>&deviceId=<device>". Id
            // 5, the only other null slot reaching here, gets "/User/MyIntegral" with the same
            // query.
            startWebPage(UrlContact.WEB_URL_STRING + (id == 2 ? "/User/MyCoupon" : "/User/MyIntegral") + "?loginKey="
                    + LoginUtil.getUserName() + "&deviceId=" + DeviceIdFactory.getDeviceID(MyApplication.sContext), item.getName());
        }
    }

    private void startWebPage(String url, String title) {
        // Passes the address under the "payurl" key and the heading under "title".
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("payurl", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setNyItemData(List<NyItemBean> list) {
        // A new adapter is made on every call. The click listener looks up the position in the
        // same list that was passed in.
        NyItemAdapter adapter = new NyItemAdapter(list);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(list.get(position)));
        mRcyNyItem.setAdapter(adapter);
    }

    @Override
    public void setUserMsg(MyNYBean bean) {
        // A null bean is ignored silently. A failed result or missing data shows the server
        // message and leaves the header as it was.
        if (bean == null) {
            return;
        }
        MyNYBean.DataBean data = bean.getData();
        if (!bean.isResult() || data == null) {
            MyToastUtil.showShortMessage(bean.getMessage());
            return;
        }
        // Falls back to the user name when the nickname is empty.
        mTvUserName.setText(TextUtils.isEmpty(data.getNickName()) ? data.getUser_Name() : data.getNickName());
        mTvIdentity.setText(data.getIdentity());
        mTvMyBalance.setText(DoubleUtils.format2decimals(data.getUser_Money()));
        mTvMyEarnings.setText(DoubleUtils.format2decimals(data.getEarnings()));
        mTvUnPayment.setText(String.valueOf(data.getUnPaymentNum()));
        mTvUnReceiving.setText(String.valueOf(data.getUnReceivingNum()));
        // The icon's selected state mirrors Is_SignIn, so its drawable can tell signed-in from not
        // signed-in.
        mIvSignIn.setSelected(data.isIs_SignIn());
        // With no head image, the current image is kept rather than cleared.
        if (!TextUtils.isEmpty(data.getHeadImage())) {
            MyGlideUtils.loadImage(mActivity, data.getHeadImage(), mIvLoginHead);
        }
    }

    @Override
    public void setSignInMsg(BaseBean bean) {
        if (bean != null) {
            MyToastUtil.showShortMessage(bean.getMessage());
            if (bean.isResult()) {
                // After a successful sign-in, user data is reloaded so the icon and balances
                // update. The message is shown either way.
                mPresenter.getUserMsg();
            }
        }
    }

    /**
     * 可以提现时打开收益提现；否则按返回的 Data："1" 未绑定手机，"2" 未满足提现条件
     */
    @Override
    public void setWithdrawMsg(BaseBean bean) {
        if (bean == null) {
            return;
        }
        // On success, no message is shown, and the withdraw page opens with canTake set to 1.
        if (bean.isResult()) {
            Intent intent = new Intent(mActivity, WithdrawCashActivity.class);
            intent.putExtra("canTake", 1);
            startActivity(intent);
            return;
        }
        if ("1".equals(bean.getData())) {
            startActivity(new Intent(mActivity, BindPhone3Activity.class));
        } else if ("2".equals(bean.getData())) {
            startActivity(new Intent(mActivity, MyWithdrawCashActivity.class));
        }
        // On failure the message is shown, and if "1" or "2" matched, it appears after that page
        // was started. Any other Data value only shows the message.
        MyToastUtil.showShortMessage(bean.getMessage());
    }

    @Override
    public void showProgressDialog() {
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    @Override
    public Map<String, String> getParams(String key) {
        // The key argument is ignored: every request from this tab gets the same two entries, and
        // the TreeMap orders them deviceId then loginKey.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    /**
     * Shows each menu entry with its name and icon; getImg is used as a drawable resource id.
     */
    static class NyItemAdapter extends BaseQuickAdapter<NyItemBean, BaseViewHolder> {

        NyItemAdapter(List<NyItemBean> data) {
            super(R.layout.item_ny, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NyItemBean item) {
            helper.setText(R.id.tv_title, item.getName());
            ImageView ivImage = helper.getView(R.id.iv_image);
            ivImage.setImageResource(item.getImg());
        }
    }
}
