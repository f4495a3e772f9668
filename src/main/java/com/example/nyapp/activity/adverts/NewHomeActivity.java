/*
 * Second promotional home screen, built the same way as HomeActivity but with a different layout
 * and set of entries. Product entries open ActiveProductActivity with a type extra, or open
 * SpikeActivity. The blind-box entry asks the presenter for lottery information. initView creates
 * the presenter, getParams supplies the "Data" request fields, and setLotteryInfoData routes by
 * lottery type or shows the server message. The progress callbacks are empty.
 */
package com.example.nyapp.activity.adverts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class NewHomeActivity extends BaseActivity implements HomeActivityContract.HomeActivityView {

    /**
     * Presenter bound to this view. It is assigned in initView and is null before that call.
     */
    private HomeActivityPresenter mPresenter;
    /**
     * Self reference, used as the context for intents started here and in setLotteryInfoData.
     */
    private NewHomeActivity mActivity;

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_home;
    }

    @Override
    public Map<String, String> getParams(String tag) {
        // The sorted TreeMap gives a stable key order for the four "Data" fields. Any other tag
        // gets an empty map.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("continuousNumber", "1");
            params.put("lottery_type", "3");
        }
        return params;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        mActivity = this;
        mPresenter = new HomeActivityPresenter(this);
    }

    /**
     * NewHomeActivity_ViewBinding looks up each of these ids as required and routes its clicks to
     * this method.
     */
    @OnClick({R.id.layout_back,R.id.product_list_21, R.id.product_list_11, R.id.product_list_31, R.id.blind_box1
    })
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            // product_list_21 and product_list_11 open the same screen and differ only in the type
            // extra: "1" and "2".
            case R.id.product_list_21:
                intent = new Intent(mActivity, ActiveProductActivity.class);
                intent.putExtra("type","1");
                mActivity.startActivity(intent);
                break;
            case R.id.product_list_11:
                intent = new Intent(mActivity, ActiveProductActivity.class);
                intent.putExtra("type","2");
                mActivity.startActivity(intent);
                break;
            case R.id.product_list_31:
                intent = new Intent(mActivity, SpikeActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.blind_box1:
                // The presenter's reply comes back through setLotteryInfoData, which decides which
                // screen opens.
                mPresenter.getLotteryInfoData();
                break;
            default:
                break;

        }
    }
    @Override
    public void setLotteryInfoData(LotteryInfoBean data) {
        // A successful result opens LotteryActivity for type "1" or BlindBoxActivity for type "3"
        // and does nothing for any other type. A failed result shows its message as a short toast.
        if (data.isResult()) {
            LotteryInfoBean.DataBean.VLotteryInfoBean v=data.getData().getvLotteryInfo();
            if("1".equals(v.getLottery_Type())){
                Intent intent = new Intent(mActivity, LotteryActivity.class);
                mActivity.startActivity(intent);
            }
            else if("3".equals(v.getLottery_Type())){
                Intent intent = new Intent(mActivity, BlindBoxActivity.class);
                mActivity.startActivity(intent);
            }
        } else {
            MyToastUtil.showShortMessage(data.getMessage());
        }
    }
}
