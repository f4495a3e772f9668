/*
 * Screen with promotional entry points, most of which open a product list or a flash-sale screen.
 * The blind-box entry instead asks the presenter for lottery information. initView creates the
 * presenter with this activity as its view. getParams supplies the request fields for the "Data"
 * tag. The answer arrives in setLotteryInfoData, which picks the next screen from the lottery type
 * or shows the server message. The progress dialog callbacks are empty, so no loading indicator
 * appears while a request runs.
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

public class HomeActivity extends BaseActivity implements HomeActivityContract.HomeActivityView {

    /**
     * Created in initView and null before it, which is why the blind-box click checks it.
     */
    private HomeActivityPresenter mPresenter;
    /**
     * Reference to this activity, used as the context for intents started from setLotteryInfoData.
     */
    private HomeActivity mActivity;

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_home;
    }

    @Override
    public Map<String, String> getParams(String tag) {
        // A TreeMap keeps keys sorted, so "Data" yields continuousNumber, deviceId, lottery_type
        // and loginKey in that order. Any other tag returns an empty map.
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
     * HomeActivity_ViewBinding looks up every one of these ids as a required view and forwards its
     * clicks here.
     */
    @OnClick({R.id.layout_back, R.id.special_bt_1,R.id.special_bt_2,R.id.product_find_1_1,R.id.product_list_2_1,R.id.blind_box_1})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            // special_bt_1, product_find_1_1 and product_list_2_1 all open ActiveProductActivity
            // and differ only in the "type" extra: "3", "4" and "1".
            case R.id.special_bt_1:
                intent = new Intent(HomeActivity.this, ActiveProductActivity.class);
                intent.putExtra("type","3");
                startActivity(intent);
                break;
            case R.id.special_bt_2:
                intent = new Intent(HomeActivity.this, SpikeActivity.class);
                startActivity(intent);
                break;
            case R.id.product_find_1_1:
                intent = new Intent(HomeActivity.this, ActiveProductActivity.class);
                intent.putExtra("type","4");
                startActivity(intent);
                break;
            case R.id.product_list_2_1:
                intent = new Intent(HomeActivity.this, ActiveProductActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.blind_box_1:
                if (mPresenter != null) {
                    // Navigation for this entry is deferred until the presenter delivers its
                    // result to setLotteryInfoData.
                    mPresenter.getLotteryInfoData();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void setLotteryInfoData(LotteryInfoBean data) {
        // On success only lottery types "1" and "3" lead anywhere, and any other type does
        // nothing. On failure the server message is shown as a short toast.
        if (data.isResult()) {
            // Reads getData() without a null check, so a successful result is expected to carry
            // data.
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
