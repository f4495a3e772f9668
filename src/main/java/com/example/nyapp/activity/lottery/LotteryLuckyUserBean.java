/*
 * The winner list response. LotteryPresenter.getLotteryLuckyUserData passes it on only when Result
 * is true and Data is non-null; an empty list still counts as success. Each entry pairs a user
 * name with the prize that user won.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

public class LotteryLuckyUserBean {
    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String User_Name;
        private String Prizes_Name;

        public String getUser_Name() {
            return User_Name;
        }

        public String getPrizes_Name() {
            return Prizes_Name;
        }
    }
}
