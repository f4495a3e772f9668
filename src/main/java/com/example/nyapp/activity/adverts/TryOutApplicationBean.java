/*
 * Gson target shared by the winners and my-applications responses: result flag, message, login
 * state, and a data object holding two lists of the same entry type.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class TryOutApplicationBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;
    private ResultClass Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isLogin() {
        return IsLogin;
    }

    public ResultClass getData() {
        return Data;
    }

    public static class ResultClass {
        private List<MyApplyData> WinningData;
        /**
         * Both lists hold MyApplyData. The winners adapter reads user and product names from it;
         * the applications adapter reads product name, state and apply date, so each list needs
         * only those fields filled.
         */
        private List<MyApplyData> MyApplyData;

        public List<MyApplyData> getWinningData() {
            return WinningData;
        }

        public List<MyApplyData> getMyApplyData() {
            return MyApplyData;
        }

        public static class MyApplyData {
            private String User_Name;
            private String Pro_Name;
            private String Apply_Date;
            private String State;

            public String getUser_Name() {
                return User_Name;
            }

            public String getPro_Name() {
                return Pro_Name;
            }

            public String getApply_Date() {
                return Apply_Date;
            }

            public String getState() {
                return State;
            }
        }
    }
}
