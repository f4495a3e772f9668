/*
 * The response listing the prizes the user has won, parsed by
 * LotteryPresenter.getLotteryPrizesListData. The presenter checks Result and that Data is non-null
 * before it hands the bean to the list view, whose rows come from LotteryWinningList.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

public class LotteryPrizeListBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Can be null even when Data is present, because only Data is checked before the bean
         * reaches the view.
         */
        private List<LotteryWinningListBean> LotteryWinningList;

        public List<LotteryWinningListBean> getLotteryWinningList() {
            return LotteryWinningList;
        }

        public static class LotteryWinningListBean {
            private String Prizes_Name;
            private String Prizes_Pic_Url;
            /**
             * Add_Date and State are plain strings, and the adapter shows both as received.
             */
            private String Add_Date;
            private String State;

            public String getPrizes_Name() {
                return Prizes_Name;
            }

            public String getPrizes_Pic_Url() {
                return Prizes_Pic_Url;
            }

            public String getAdd_Date() {
                return Add_Date;
            }

            public String getState() {
                return State;
            }
        }
    }
}
