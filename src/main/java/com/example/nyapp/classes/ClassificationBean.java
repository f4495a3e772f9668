/*
 * Holds a category tree: each DataBean has an id, a name, a picture and a Children list of the
 * same type, so categories nest as deep as the reply goes.
 */
package com.example.nyapp.classes;

import java.util.List;

public class ClassificationBean {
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
        private int Id;
        private String Name;
        private String Pic_Url;
        /**
         * Children has no default, so a node sent without children gives null; code walking the
         * tree must check for null as well as empty.
         */
        private List<DataBean> Children;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getPic_Url() {
            return Pic_Url;
        }

        public List<DataBean> getChildren() {
            return Children;
        }
    }
}
