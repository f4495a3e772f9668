/*
 * Holds a reply with a result flag, a message, a login flag and one Data record of user details,
 * two amounts, two counts and a sign-in flag. Fields have no setters and bind to JSON keys by
 * exact name, and a key that is absent leaves its field at the Java default: false, 0, 0.0 or
 * null.
 */
package com.example.nyapp.classes;

public class MyNYBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String User_Name;
        private String NickName;
        private String HeadImage;
        private String Identity;
        /**
         * User_Money and Earnings are doubles and carry binary rounding, so format them before
         * showing them.
         */
        private double User_Money;
        private double Earnings;
        private int UnPaymentNum;
        private int UnReceivingNum;
        private boolean Is_SignIn;

        public String getUser_Name() {
            return User_Name;
        }

        public String getNickName() {
            return NickName;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public String getIdentity() {
            return Identity;
        }

        public double getUser_Money() {
            return User_Money;
        }

        public double getEarnings() {
            return Earnings;
        }

        public int getUnPaymentNum() {
            return UnPaymentNum;
        }

        public int getUnReceivingNum() {
            return UnReceivingNum;
        }

        public boolean isIs_SignIn() {
            return Is_SignIn;
        }
    }
}
