/*
 * Each method only starts a request builder on the OkHttpUtils client with the URL and parameters
 * set. Nothing is sent until the caller finishes the builder.
 */
package com.example.nyapp.util;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

/**
 * 网络请求：调用方再 build().execute(callback)
 */
public final class MyOkHttpUtils {

    /**
     * GET，参数拼在地址后面
     */
    public static GetBuilder getData(String url, Map<String, String> params) {
        return OkHttpUtils.get().url(url).params(params);
    }

    /**
     * POST 表单
     */
    public static PostFormBuilder postData(String url, Map<String, String> params) {
        return OkHttpUtils.post().url(url).params(params);
    }

    /**
     * POST JSON（Web API 接口），值为 null 的参数不发送
     */
    public static PostStringBuilder newPostData(String url, Map<String, String> params) {
        // The map is turned into a JSON object by the app's shared Gson instance and sent as the
        // body with a UTF-8 JSON content type, e.g. {"id":"5"}.
        return OkHttpUtils.postString().url(url).content(GsonUtils.getInstance().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"));
    }
}
