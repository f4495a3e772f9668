/*
 * Holds a profile reply: a result flag, a message, and Data with seven text fields for user name,
 * nickname, sex, email, job, head image and address.
 */
package com.example.nyapp.classes;

public class UserInfoBean {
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
         * All seven fields are Strings and are null when their key is missing, so code that shows
         * them must handle null.
         */
        private String User_Name;
        private String NickName;
        private String Sex;
        private String Email;
        private String Job;
        private String HeadImage;
        private String Address;

        public String getUser_Name() {
            return User_Name;
        }

        public String getNickName() {
            return NickName;
        }

        public String getSex() {
            return Sex;
        }

        public String getEmail() {
            return Email;
        }

        public String getJob() {
            return Job;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public String getAddress() {
            return Address;
        }
    }
}
