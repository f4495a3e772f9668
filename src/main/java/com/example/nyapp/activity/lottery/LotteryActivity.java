/*
 * Runs a prize-wheel lottery screen that exchanges calls with a presenter. initView asks for the
 * lottery info. setLotteryInfoData stores it and calls setUIData, which fills the counter and
 * buttons, loads the background and prize icons on worker threads, and then builds the wheel on
 * the UI thread. A tap on the wheel calls rotateBefore, which requests a draw;
 * setLotteryLuckyDrawData then maps the returned prize id to a wheel position and starts the spin,
 * and rotateEnd reloads the info so the remaining count updates. While the screen is visible, a
 * handler polls the winners list every 20 seconds, and isLettery blocks a second draw request
 * while one is running.
 */
package com.example.nyapp.activity.lottery;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.view.wheelsruflibrary.RotateListener;
import com.example.nyapp.view.wheelsruflibrary.WheelSurfView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LotteryActivity extends BaseActivity implements LotteryContract.View {

    @BindView(R.id.cjdz_image)
    ImageView cjdzImage;

    @BindView(R.id.main_autoscroll_text1)
    MyAutoScrollTextView autoScrollTextView1;

    @BindView(R.id.cardview_parent)
    CardView cardView;

    @BindView(R.id.frequency)
    TextView frequencyTextView;

    @BindView(R.id.rules)
    Button rulesBt;

    @BindView(R.id.my_prize)
    Button myPrizeBt;

    @BindView(R.id.bg_linear)
    LinearLayout bgLinearLayout;

    /**
     * Created in initView before any request is made. Every network call of this screen goes
     * through it, and the answers come back through the setter methods below.
     */
    private LotteryPresenter mPresenter;
    private ArrayList<String> strings;
    private WheelSurfView wheelSurfView2;
    private LotteryInfoBean.DataBean.VLotteryInfoBean lotteryInfoData;
    /**
     * The rules as sent by the server. rulesListArr is the copy whose order defines both the
     * wheel's segments and the draw-result lookup, so both must be built from the same list.
     */
    private List<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean> rulesList;
    private ArrayList<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean> rulesListArr;
    /**
     * The activity id as text, null until the first successful info reply; loadUserData skips the
     * winners poll while it is null.
     */
    private String activityId;
    /**
     * Draws left, refreshed on each info reply; a value of 0 makes rotateBefore refuse with a
     * toast.
     */
    private Integer lotteryNumber;
    private Handler mhandler;
    private Runnable runnable;
    /**
     * Set in rotateBefore and cleared in rotateEnd, or at once for a draw whose prize starts no
     * spin.
     */
    private Boolean isLettery;//防止重复抽奖
    private String mobileBackgroundUrl;
    private String imageSite;
    private Boolean isAuto;
    private String activityRulesContent;

    @Override
    public int initLayout() {
        return R.layout.activity_lottery2;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        isAuto = true;
        mPresenter = new LotteryPresenter(this);
        mPresenter.getLotteryInfoData();
        isLettery = false;
        rulesBt.setBackground(getResources().getDrawable(R.drawable.view_radius_left_20));
        myPrizeBt.setBackground(getResources().getDrawable(R.drawable.view_radius_left_20));

        //每间隔20秒刷新一次用户获奖信息
        mhandler = new Handler();
        // The runnable posts itself again, so polling continues until it is removed on back or in
        // onPause; initView starts it and onResume starts it again.
        runnable = new Runnable() {
            @Override
            public void run() {
                loadUserData();
                mhandler.postDelayed(this, 20000);
            }
        };
        mhandler.postDelayed(runnable, 20000);
    }

    public void loadUserData(){
        if (activityId != null)
        mPresenter.getLotteryLuckyUserData();
    }

    /**
     * 获取活动抽奖视图数据
     */
    @Override
    public void setLotteryInfoData(LotteryInfoBean bean) {
        if (bean.isResult()){
            lotteryInfoData = bean.getData().getvLotteryInfo();
            rulesList = bean.getData().getVlotteryPrizesRulesList();
            lotteryNumber = bean.getData().getLotteryNumber();
            imageSite = bean.getData().getImageSite();
            activityRulesContent = lotteryInfoData.getActivity_Rules_Content();

            // The host and the relative path are joined directly with no separator added, so the
            // server values must already fit together, for example a site that ends in a slash and
            // a path that does not start with one.
            mobileBackgroundUrl = imageSite + lotteryInfoData.getMobile_Background_Url();
            // Appending an empty string turns the id into text, the form later sent as
            // activityGroupId.
            activityId = lotteryInfoData.getId() + "";
            // Every successful reply, including the reload after each draw, runs setUIData again,
            // so the wheel and background are rebuilt each time.
            setUIData();
        }else {
            // On failure the server's message is shown, and confirming it closes the screen;
            // nothing else on this screen is filled in.
            AlertDialog.Builder builder = new AlertDialog.Builder(LotteryActivity.this);
            builder.setTitle("提示");
            builder.setMessage(bean.getMessage());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }
    }

    private void setUIData() {

        frequencyTextView.setText("您还有" + lotteryNumber + "次抽奖次数");
        // The buttons and winners card are only switched on here and never off, so a later reply
        // with a false flag leaves the earlier state in place.
        if (lotteryInfoData.isShow_Activity_Rules()){
            rulesBt.setAlpha(1.0f);
            rulesBt.setEnabled(true);
        }
        if (lotteryInfoData.isShow_MyPrize()){
            myPrizeBt.setAlpha(1.0f);
            myPrizeBt.setEnabled(true);
        }
        if (lotteryInfoData.isShow_Winning_Info()){
            cardView.setAlpha(1.0f);
        }
        cjdzImage.setBackground(getResources().getDrawable(R.drawable.cjdz));
        //开启中奖信息滚动
        mPresenter.getLotteryLuckyUserData();
        //加载活动图片
        final ArrayList<String> urls = new ArrayList<>();
        urls.add(mobileBackgroundUrl);
        // The screen size in pixels is the target size for the background decode, so the bitmap is
        // sized to the display rather than to the source image.
        Display display =getWindowManager().getDefaultDisplay();
        Point out = new Point();
        display.getSize(out);
        int width =out.x;
        int height = out.y;

        // Glide's submit().get() blocks until the image is ready, so the download runs on a new
        // thread. Only the setBackground step is posted back to the view's UI thread.
        new Thread() {
            @Override
            public void run() {
                for (int i =0 ; i < urls.size(); ++i ) {
                    try {
                        Bitmap bitmap = Glide.with(LotteryActivity.this)
                                .asBitmap()
                                .load(Uri.parse(urls.get(i)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .submit(width,height).get();
                        // The drawable is built from a copy that covers the whole image, not from
                        // the bitmap Glide returned.
                        final Bitmap b =
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        bgLinearLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                bgLinearLayout.setBackground(new BitmapDrawable(b));
                            }
                        });
                        Log.e("wwww",i+b.toString());
                    }catch (Exception e){
                        // A failed load leaves the previous background in place, and the loop
                        // moves on to the next URL.
                        e.printStackTrace();

                    }
                }
            }
        }.start();

        wheelSurfViewUIData();
    }

    private void wheelSurfViewUIData() {
        // One wheel segment per rule. des, mColors and rulesPicUrl are parallel arrays, indexed
        // the same way as rulesListArr.
        int useNumber = rulesList.size();
        String[] des = new String[useNumber];
        Integer[] mColors = new Integer[useNumber];
        final String[] rulesPicUrl = new String[useNumber];//图片连接
        // A one-element array lets the worker thread swap in its finished list from inside the
        // anonymous class while the variable itself stays final.
        final List[] mListBitmap = {new ArrayList<Bitmap>()};

        //按顺序展现图片
        rulesListArr = new ArrayList<>();
        for (LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean bean : rulesList) {
            rulesListArr.add(bean);
        }
        for (int i = 0; i < rulesListArr.size(); i++) {
            LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean bean = rulesListArr.get(i);
            des[i] = bean.getPrizes_Name();
            // Segments alternate by index, even ones purple and odd ones yellow. With 6 prizes the
            // colours run purple, yellow, purple, yellow, purple, yellow; with an odd count, the
            // first and last segments share a colour.
            if (i % 2 == 0) {
                mColors[i] = Color.rgb(155, 35, 244);
            } else {
                mColors[i] = Color.rgb(255, 237, 109);
            }
            // A missing or empty picture path is stored as an empty string, which the download
            // thread replaces with the placeholder image.
            if (bean.getPrizes_Pic_Url() == null || bean.getPrizes_Pic_Url().isEmpty()) {
                rulesPicUrl[i] = "";
            }else {
                rulesPicUrl[i] = imageSite + bean.getPrizes_Pic_Url();
            }
        }
        Thread thread = new Thread() {
            @Override
            public void run() {
                List<Bitmap> bList = new ArrayList<Bitmap>();
                // One bitmap is added per index: the 80 by 80 icon, or the tran_bg placeholder
                // when the path is empty or the load throws. bList therefore ends with as many
                // entries as there are rules.
                for (int i = 0; i < rulesPicUrl.length; i++) {
                    try {
                        if (rulesPicUrl[i] == null || rulesPicUrl[i]  == "" || rulesPicUrl[i].length() == 0 ){
                            bList.add(BitmapFactory.decodeResource(getResources(), R.mipmap.tran_bg));
                        }else
                        bList.add(Glide.with(LotteryActivity.this)
                                .asBitmap()
                                .load(Uri.parse(rulesPicUrl[i]))
                                .submit(80, 80).get());
                    }catch (Exception e){
                        bList.add(BitmapFactory.decodeResource(getResources(), R.mipmap.tran_bg));
                        e.printStackTrace();

                    }
                }
                // Published only after the loop ends. The reader waits on join, which also makes
                // the new list visible to it.
                mListBitmap[0] = bList;
            }
        };
        thread.start();
        // The wheel is configured with the icons straight after every prize icon is fetched, so
        // the wait for them (join()) runs on a thread of its own and the wheel is then set up on
        // the UI thread, which the downloads never hold.
        new Thread(() -> {
            try {
                thread.join();
            } catch (Exception e) {
            }
            runOnUiThread(() -> {
                List<Bitmap> list = new ArrayList<Bitmap>();
                for (int i = 0; i < useNumber; i++) {
                    // Reads by index up to useNumber, which relies on the worker having added one
                    // bitmap per rule.
                    list.add((Bitmap) mListBitmap[0].get(i));
                }
                List<Bitmap> icons = WheelSurfView.rotateBitmaps(list);
                // The wheel view is looked up here, not bound with the other views, so
                // wheelSurfView2 is only assigned once this UI step runs.
                wheelSurfView2 = findViewById(R.id.wheelSurfView2);
                WheelSurfView.Builder builder = new WheelSurfView.Builder()
                        .setmColors(mColors)
                        .setmTextColor(R.color.black)
                        .setmDeses(des)
                        .setmIcons(icons)
                        .setmTypeNum(useNumber)
                        .setmHuanImgRes(R.mipmap.bj41)
                        .build();
                wheelSurfView2.setConfig(builder);
                wheelSurfView2.setRotateListener(new RotateListener() {
                    @Override
                    public void rotating(ValueAnimator valueAnimator) {
                    }

                    @Override
                    public void rotateBefore(final ImageView goImg) {
                        // The draw is only requested here. The spin itself starts later, in
                        // setLotteryLuckyDrawData, once the presenter answers with the prize.
                        if (lotteryNumber != 0) {
                            if (!isLettery) {
                                isLettery = true;
                                mPresenter.getLotteryLuckyDrawData();
                            }
                        } else {
                            Toast.makeText(LotteryActivity.this, "您的抽奖次数已用完", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void rotateEnd(int position, String des) {
                        // Clearing the flag first lets the next tap request a new draw even while
                        // the info reload is still pending.
                        isLettery = false;
                        Toast.makeText(LotteryActivity.this, "恭喜中奖" + des, Toast.LENGTH_SHORT).show();
                        mPresenter.getLotteryInfoData();//更新剩余次数
                    }
                });
            });
        }).start();
    }

    public void customClick(View source) {
        // Shows the activity rules as HTML in a dialog with the TransparentDialog style; the text
        // comes from the last info reply.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        View view = View.inflate(this, R.layout.lattery_alert_text, null);
        dialog.setView(view);
        dialog.show();

        TextView mTextView = view.findViewById(R.id.et_name);
        mTextView.setText(Html.fromHtml(activityRulesContent, null, null));
        view.findViewById(R.id.alert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void setLotteryLuckyDrawData(LuckyDrawBean bean) {
        // errcode carries the id of the prize won. It is compared with each rule id as text, so
        // the numeric types on either side do not matter.
        Integer picId = bean.getData().getErrcode();//抽奖返回结果id
        String prizeName = bean.getData().getProName();
        // The lookup runs over the rules in reverse order, so the index found counts from the last
        // rule. With 6 rules, a match on rule index 1 gives position 4.
        List<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean> reversedRules = new ArrayList<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean>(rulesList.size());
        for (int i = rulesListArr.size() - 1; i >= 0; i--) {
            reversedRules.add(rulesListArr.get(i));
        }
        int position = -1;//抽中的位置
        for (int i = 0; i < reversedRules.size(); i++) {
            LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean rulesListBean = reversedRules.get(i);
            String dec = rulesListBean.getPrizes_Name();
            String id = String.valueOf(rulesListBean.getId());
            String id2 = String.valueOf(picId);
            Log.i("picid",picId+"----"+rulesListBean.getId());
            if (id2.equals(id)) {
                position = i;
                break;
            }
        }
        // When no rule matches, no spin starts, so rotateEnd will not clear isLettery: it is
        // cleared here.
        if (position != -1) {
            // The wheel is given the reversed index plus two; continuing the example, position 4
            // becomes startRotate(6).
            wheelSurfView2.startRotate(position + 2);
        } else {
            isLettery = false;
        }
    }

    @Override
    public void setLotteryLuckyUserData(LotteryLuckyUserBean bean) {
        // Rebuilt from scratch on each poll, with one "name-prize" line per winner.
        strings = new ArrayList<>();
        for (LotteryLuckyUserBean.DataBean userData : bean.getData()) {
            String userName = userData.getUser_Name();
            Log.i("===================", userName );
            strings.add(userName + "-" + userData.getPrizes_Name());
        }
        // With no winners, the rule name is shown instead, so the scroller never gets an empty
        // list.
        if (strings.size() == 0) {
            strings.add(lotteryInfoData.getRule_Name());
        }
        //自动滚动
        cardView.setBackground(getResources().getDrawable(R.drawable.view_radius_20));
        // Called on every poll, so the scroller gets the fresh list and is started again each
        // time.
        autoScrollTextView1.setTextList(strings);//设置显示的文本, 可动态修改
        autoScrollTextView1.startAutoScroll();//开始滚动
    }

    /**
     * Errors from the winners request are ignored; the rescheduled poll simply asks again 20
     * seconds later.
     */
    @Override
    public void setLotteryLuckyError() {}

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * 用户信息
     */
    @Override
    public Map<String, String> getParams(String key) {
        // TreeMap keeps the parameters sorted by key; only the "Data" request gets any, other requests
        // get an empty map.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(key)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        }
        return params;
    }
    @Override
    public Map<String, String> getLuckyUserParams(String key) {
        // The same parameters as getParams, plus activityGroupId, the id taken from the last info
        // reply.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(key)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("activityGroupId", activityId);
        }
        return params;
    }

    @OnClick({R.id.layout_back, R.id.my_prize, R.id.rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Polling is stopped before finishing, so the handler does not keep calling into
                // the closing screen.
                mhandler.removeCallbacks(runnable);
                finish();
                break;
            case R.id.rules:
                customClick(null);
                break;
            case R.id.my_prize:
                Intent intent = new Intent(LotteryActivity.this, LotteryPrizeListActivity.class);
                // The prize list gets the same activity id, under the key used in request
                // parameters.
                intent.putExtra("activityGroupId", activityId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the 20-second poll while the screen is not in the foreground; onResume schedules
        // it again.
        mhandler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts again whenever the screen comes back (once only, with initView's start).
        mhandler.removeCallbacks(runnable);
        mhandler.postDelayed(runnable, 20000);
    }
}
