/*
 * Runs the blind-box lottery through LotteryPresenter, with this activity as the view that
 * supplies request parameters and receives results. initView asks for the activity info.
 * setLotteryInfoData stores the info, fills the count and prize texts, and then asks for the
 * winners list, whose parameters need the id it just stored. Opening a box requests a draw, and
 * each draw result triggers a fresh info request so the remaining count shown stays current.
 */
package com.example.nyapp.activity.adverts;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.lottery.LotteryContract;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.activity.lottery.LotteryLuckyUserBean;
import com.example.nyapp.activity.lottery.LotteryPresenter;
import com.example.nyapp.activity.lottery.LotteryPrizeListActivity;
import com.example.nyapp.activity.lottery.LuckyDrawBean;
import com.example.nyapp.activity.lottery.MyAutoScrollTextView;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 盲盒（抽奖活动类型 3）：剩余次数、盒中奖品、中奖滚动；拆一次盲盒抽一次奖，规则和我的奖品同大转盘
 */
public class BlindBoxActivity extends BaseActivity implements LotteryContract.View {

    private TextView mTvFrequency, mTvPrizes;
    private ImageView mIvBg;
    private MyAutoScrollTextView mAutoScrollText;
    private View mRules, mMyPrize;
    /**
     * Created in initView with this activity as its view; every request and callback goes through
     * it.
     */
    private LotteryPresenter mPresenter;
    /**
     * Null until the first successful info response; openBox ignores taps from logged-in users
     * while it is null.
     */
    private LotteryInfoBean.DataBean.VLotteryInfoBean mInfo;
    /**
     * Remaining draws from the latest info response; zero stops openBox from drawing.
     */
    private int mLotteryNumber;
    /**
     * Id of the loaded activity as text, sent as activityGroupId for the winners list, the draw
     * and the prize list screen.
     */
    private String mActivityId;

    @Override
    public int initLayout() {
        return R.layout.activity_blind_box;
    }

    @Override
    public void initView() {
        mTvFrequency = findViewById(R.id.frequency);
        mTvPrizes = findViewById(R.id.tv_prizes);
        mIvBg = findViewById(R.id.iv_bg);
        mAutoScrollText = findViewById(R.id.main_autoscroll_text1);
        mRules = findViewById(R.id.rules);
        mMyPrize = findViewById(R.id.my_prize);
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_open).setOnClickListener(v -> openBox());
        // The rules content is rendered as HTML.
        mRules.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("活动规则")
                .setMessage(Html.fromHtml(MyTextUtils.getString(mInfo.getActivity_Rules_Content())))
                .setPositiveButton("确定", null).show());
        mMyPrize.setOnClickListener(v -> {
            Intent intent = new Intent(this, LotteryPrizeListActivity.class);
            // The prize list screen is limited to this activity by its id.
            intent.putExtra("activityGroupId", mActivityId);
            startActivity(intent);
        });
        mPresenter = new LotteryPresenter(this);
        mPresenter.getLotteryInfoData();
    }

    private void openBox() {
        // Checks run in order: login, then remaining count, then a draw. Example: a logged-in user
        // with info loaded and a count of 0 gets only the toast.
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (mInfo != null && mLotteryNumber == 0) {
            MyToastUtil.showShortMessage("您的抽奖次数已用完");
        } else if (mInfo != null) {
            mPresenter.getLotteryLuckyDrawData();
        }
    }

    @Override
    public void setLotteryInfoData(LotteryInfoBean bean) {
        // Without the info nothing on this screen can work, so a false result shows the server
        // message and closes the screen when confirmed.
        if (!bean.isResult()) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage(bean.getMessage())
                    .setPositiveButton("确定", (dialog, which) -> finish()).show();
            return;
        }
        LotteryInfoBean.DataBean data = bean.getData();
        mInfo = data.getvLotteryInfo();
        mLotteryNumber = data.getLotteryNumber();
        // Converted to text once here; the parameter maps and the prize list intent reuse it.
        mActivityId = String.valueOf(mInfo.getId());
        mTvFrequency.setText(MyTextUtils.getString("您还有", mLotteryNumber, "次拆盲盒机会"));
        // Names are joined with a trailing space each. For example, rules A and B give "盒中奖品：A B
        // ". A null list leaves only the label.
        StringBuilder prizes = new StringBuilder("盒中奖品：");
        if (data.getVlotteryPrizesRulesList() != null) {
            for (LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean rule : data.getVlotteryPrizesRulesList()) {
                prizes.append(rule.getPrizes_Name()).append(" ");
            }
        }
        mTvPrizes.setText(prizes);
        // The full background URL is the response's image site prefix followed by the activity's
        // path.
        MyGlideUtils.loadImage(this, data.getImageSite() + mInfo.getMobile_Background_Url(), mIvBg);
        mRules.setVisibility(mInfo.isShow_Activity_Rules() ? View.VISIBLE : View.GONE);
        mMyPrize.setVisibility(mInfo.isShow_MyPrize() ? View.VISIBLE : View.GONE);
        mAutoScrollText.setVisibility(mInfo.isShow_Winning_Info() ? View.VISIBLE : View.GONE);
        // Requested only now, after mActivityId is set, because getLuckyUserParams reads it.
        mPresenter.getLotteryLuckyUserData();
    }

    @Override
    public void setLotteryLuckyDrawData(LuckyDrawBean bean) {
        // Shows the name of the won prize in a dialog whose only button closes it.
        new AlertDialog.Builder(this).setTitle("恭喜中奖").setMessage(bean.getData().getProName())
                .setPositiveButton("确定", null).show();
        //更新剩余次数
        mPresenter.getLotteryInfoData();
    }

    @Override
    public void setLotteryLuckyUserData(LotteryLuckyUserBean bean) {
        ArrayList<String> strings = new ArrayList<>();
        // Each winner becomes "user-prize".
        for (LotteryLuckyUserBean.DataBean userData : bean.getData()) {
            strings.add(userData.getUser_Name() + "-" + userData.getPrizes_Name());
        }
        // With no winners the rule name scrolls instead, so the ticker is never given an empty
        // list.
        if (strings.isEmpty()) {
            strings.add(mInfo.getRule_Name());
        }
        mAutoScrollText.setTextList(strings);
        mAutoScrollText.startAutoScroll();
    }

    @Override
    public void setLotteryLuckyError() {
        // A failed winners request hides the ticker rather than leaving it blank.
        mAutoScrollText.setVisibility(View.GONE);
    }

    /**
     * Login key and device id, which every request here carries.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    /**
     * 活动信息：取类型 3（盲盒）的活动
     */
    @Override
    public Map<String, String> getParams(String key) {
        // The key argument is not used; continuousNumber is always "1" here.
        Map<String, String> params = userParams();
        params.put("continuousNumber", "1");
        params.put("lottery_type", "3");
        return params;
    }

    /**
     * 中奖名单、抽奖：按活动 id
     */
    @Override
    public Map<String, String> getLuckyUserParams(String key) {
        // The key argument is not used here either, so the winners list and the draw send the same
        // map.
        Map<String, String> params = userParams();
        params.put("activityGroupId", mActivityId);
        return params;
    }

    @Override
    public void showProgressDialog() {
        // Presenter requests show a dialog that cannot be cancelled, so the Back key cannot remove
        // it while a request is running.
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }
}
