/*
 * Loads keywords for a search view: hot keywords once, and suggested keywords for each piece of
 * typed text, and passes each result back to the view. Both requests send the login map from
 * getLoginParams through MyOkHttpUtils.getData. Results reach the view only through asynchronous
 * callbacks, so the view must still be usable when they return. A network failure shows the
 * generic error toast. A false Result shows the server message for hot keywords only.
 */
package com.example.nyapp.activity.product;

import android.text.TextUtils;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The search view supplies no params, so they are built here.
 */
public class ProductPresenter implements ProductContract.Presenter {
    /**
     * View that receives the keyword results; it is set once in the constructor.
     */
    private ProductContract.SearchView mSearchView;

    public ProductPresenter(ProductContract.SearchView view) {
        mSearchView = view;
    }

    /**
     * Builds a new TreeMap with loginKey and deviceId on every call, so getSuggestedKeywordData
     * can add its keyword without affecting any other request. The TreeMap keeps the keys in
     * sorted order.
     */
    private static Map<String, String> getLoginParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    @Override
    public void initKeywordData() {
        MyOkHttpUtils.getData(UrlContact.getHotKeywordUrl(), getLoginParams()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                // A false Result shows the server message. An empty Data string is dropped without
                // a message, so the view keeps the keywords it already has.
                if (!bean.isResult()) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                } else if (!TextUtils.isEmpty(bean.getData())) {
                    mSearchView.setKeywordData(bean.getData());
                }
            }
        });
    }

    @Override
    public void getSuggestedKeywordData(String keyword) {
        Map<String, String> params = getLoginParams();
        params.put("keyword", keyword);
        MyOkHttpUtils.getData(UrlContact.getSuggestKeywordUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // Data is a list of strings, which no bean holds.
                try {
                    // If Result is false, or the Result or Data key is missing and JSONException
                    // is thrown, the view is left as it is and no toast appears.
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("Result")) {
                        mSearchView.setSuggestedKeywordData(Arrays.asList(GsonUtils.getInstance()
                                .fromJson(json.getJSONArray("Data").toString(), String[].class)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
