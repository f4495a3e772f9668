/*
 * Contract for the lottery screens: the presenter loads activity info, lucky users, a draw and the
 * prize list, and the main View and a separate prize ListView receive the parsed beans.
 */
package com.example.nyapp.activity.lottery;

import com.example.nyapp.base.BaseView;

import java.util.Map;

public interface LotteryContract {

    interface Presenter {

        void getLotteryInfoData();

        void getLotteryLuckyUserData();

        void getLotteryLuckyDrawData();

        void getLotteryPrizesListData();
    }

    interface View extends BaseView {

        void setLotteryInfoData(LotteryInfoBean bean);

        void setLotteryLuckyDrawData(LuckyDrawBean bean);

        void setLotteryLuckyUserData(LotteryLuckyUserBean bean);

        void setLotteryLuckyError();

        /**
         * Params of the requests that name the lottery activity.
         */
        Map<String, String> getLuckyUserParams(String key);
    }

    /**
     * Only this view has a setter for the prize list, so prize data goes to a different screen
     * than the other lottery results.
     */
    interface ListView extends BaseView {

        void setLotteryPrizesData(LotteryPrizeListBean bean);
    }
}
