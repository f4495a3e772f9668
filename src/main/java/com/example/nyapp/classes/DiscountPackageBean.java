/*
 * Holds a reply whose Data only wraps a list of ComboPackageListBean, so callers reach it through
 * getData().getComboPackageList() and must check both steps for null.
 */
package com.example.nyapp.classes;

import java.util.List;

public class DiscountPackageBean {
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
        private List<ComboPackageListBean> ComboPackageList;

        public List<ComboPackageListBean> getComboPackageList() {
            return ComboPackageList;
        }
    }
}
