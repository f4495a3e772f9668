/*
 * The result of one draw. LotteryPresenter passes the whole bean to the view when Result is true,
 * and otherwise shows Message in a toast. Data carries a boxed Errcode and the prize name ProName.
 */
package com.example.nyapp.activity.lottery;

public class LuckyDrawBean {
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
        private Integer Errcode;
        private String ProName;

        public Integer getErrcode() {
            return Errcode;
        }

        public String getProName() {
            return ProName;
        }
    }
}
