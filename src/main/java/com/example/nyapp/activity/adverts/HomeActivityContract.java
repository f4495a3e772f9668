/*
 * Contract for a screen that loads lottery activity info: one presenter request, and one view
 * callback that receives the parsed LotteryInfoBean.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.base.BaseView;

public interface HomeActivityContract {

    interface Presenter {

        void getLotteryInfoData();
    }

    interface HomeActivityView extends BaseView {

        void setLotteryInfoData(LotteryInfoBean bean);
    }
}
