/*
 * Shows a promotion page with four tappable entries inside the main activity, and reports loading
 * state through that activity. Two product list entries open ActiveProductActivity with a type
 * extra, a third entry opens SpikeActivity, and the blind box entry asks the presenter for lottery
 * information. setLotteryInfoData then picks which lottery screen to open from the type it
 * receives. The presenter must be supplied through setPresenter before the blind box entry is
 * tapped. The fragment must be hosted by MainActivity, since the host is cast to that class.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.adverts.ActiveProductActivity;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.adverts.SpikeActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class SpringFragment extends Fragment implements MainContract.SpringFragmentView {


    /**
     * Bound in onCreateView and set back to null when the unbinder runs.
     */
    @BindView(R.id.iv_cgj1)
    ImageView mIvCgj1;
    Unbinder unbinder;

    /**
     * Set in onCreate and again in onCreateView. The cast throws ClassCastException if any other
     * activity hosts the fragment.
     */
    private MainActivity mActivity;
    private MainContract.Presenter mPresenter;


    @Override
    public void dismissProgressDialog() {
        // The null check skips the call when no host activity has been stored yet.
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    @Override
    public Map<String, String> getParams(String key) {
        // A TreeMap keeps its keys sorted, so the order here is continuousNumber, deviceId,
        // loginKey, lottery_type. Any key other than "Data" returns this map empty.
        Map<String, String> paramsMap = new TreeMap<>();
        // 获取抽奖参数
        if ("Data".equals(key)) {
            paramsMap.put("loginKey", LoginUtil.getUserName());
            paramsMap.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            // Both values are fixed strings, so every request built here carries the same count
            // and type.
            paramsMap.put("continuousNumber", "1");
            paramsMap.put("lottery_type", "3");
        }
        return paramsMap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spring, container, false);
        // The unbinder from this call is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Refreshed here as well, so the field points at the current host each time a new view is
        // built.
        mActivity = (MainActivity) getActivity();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is non-null here because onCreateView always assigns it before any view
        // exists.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @OnClick({R.id.product_list_2, R.id.product_list_1, R.id.product_list_3, R.id.blind_box})
    public void onViewClicked(View view) {
        Intent intent = null;
        // An id outside the four listed does nothing and leaves intent null and unused.
        switch (view.getId()) {
            case R.id.product_list_2:
                 intent = new Intent(mActivity, ActiveProductActivity.class);
                // The two product list entries share one activity and differ only in the type
                // extra: "2" here and "1" below.
                intent.putExtra("type", "2");
                mActivity.startActivity(intent);
                break;
            case R.id.product_list_1:
                intent = new Intent(mActivity, ActiveProductActivity.class);
                intent.putExtra("type","1");
                mActivity.startActivity(intent);
                break;
            case R.id.product_list_3://秒杀列表
                 intent = new Intent(mActivity, SpikeActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.blind_box://获取抽奖信息
                // No screen opens at this point. Navigation happens only once setLotteryInfoData
                // receives the lottery information.
                mPresenter.getLotteryInfoData();
                break;
        }
    }



    /**
     * Type "1" opens LotteryActivity and "3" opens BlindBoxActivity, while any other type does
     * nothing. When the result fails, the server message is shown instead, and a reply that does
     * not parse is ignored. When the result succeeds, getData() is used without a null check.
     */
    @Override
    public void setLotteryInfoData(LotteryInfoBean bean) {
        // A null bean returns without showing the user any message.
        if (bean == null) {
            return;
        }
        if (bean.isResult()) {
            Intent intent;
            // getvLotteryInfo() is also used unchecked, so a successful reply must carry both the
            // data object and its lottery info.
            LotteryInfoBean.DataBean.VLotteryInfoBean vLotteryInfo = bean.getData().getvLotteryInfo();
            if ("1".equals(vLotteryInfo.getLottery_Type())) {
                intent = new Intent(mActivity, LotteryActivity.class);
                mActivity.startActivity(intent);
            } else if ("3".equals(vLotteryInfo.getLottery_Type())) {
                intent = new Intent(mActivity, BlindBoxActivity.class);
                mActivity.startActivity(intent);
            }
        } else {
            MyToastUtil.showShortMessage(bean.getMessage());
        }
    }


    @Override
    public void showProgressDialog() {
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // Stores the presenter used by the blind box click. It is kept for the fragment's lifetime
        // and is never cleared here.
        mPresenter = presenter;
    }

}
