/*
 * Holds a reply whose Data is one title, content and URL with an Is_Show flag. A missing flag
 * reads as false, the boolean default.
 */
package com.example.nyapp.classes;

public class ConfigureBean {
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
        private String Title;
        private String Content;
        private String Url;
        private boolean Is_Show;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getUrl() {
            return Url;
        }

        public boolean isIs_Show() {
            return Is_Show;
        }
    }
}
