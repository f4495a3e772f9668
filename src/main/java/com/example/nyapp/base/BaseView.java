/*
 * Views implement it so presenters can show or hide a progress dialog and fetch request parameters
 * by key.
 */
package com.example.nyapp.base;

import java.util.Map;

public interface BaseView {

    void showProgressDialog();

    void dismissProgressDialog();

    /**
     * 按请求标识返回请求参数
     */
    Map<String, String> getParams(String key);
}
