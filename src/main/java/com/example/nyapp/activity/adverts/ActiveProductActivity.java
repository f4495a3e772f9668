/*
 * Shows the products of one promotion in a two-column grid. initView builds an empty adapter with
 * an empty-state view and then calls initData. initData requests the list for the type extra
 * together with the user's login key and device id. A successful response replaces the adapter
 * data, a false result shows the server's message, and a network error shows a generic toast. The
 * loading dialog is shown before the request and dismissed on both paths.
 */
package com.example.nyapp.activity.adverts;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.adapter.HomeProductPicHotAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.HomeProductDataBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 活动商品列表：extra type（"1"~"4"）区分是哪个活动；点商品进入商品详情
 */
public class ActiveProductActivity extends BaseActivity {

    /**
     * Starts empty and is filled only by initData's response.
     */
    private HomeProductPicHotAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_active_product;
    }

    @Override
    public void initView() {
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        RecyclerView rcyProduct = findViewById(R.id.rcy_activeProduct);
        mAdapter = new HomeProductPicHotAdapter(new ArrayList<>(), this);
        // Shown whenever the data is empty, including after a successful response with no
        // products.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        // Opens the detail page for the item at that position in the adapter's current data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> ProductDetailActivity.open(this, mAdapter.getItem(position)));
        rcyProduct.setLayoutManager(new GridLayoutManager(this, 2));
        rcyProduct.setAdapter(mAdapter);
        // Called last so the adapter exists before any response can reach it.
        initData();
    }

    private void initData() {
        showLoadingDialog();
        // TreeMap keeps the parameters sorted by key.
        Map<String, String> params = new TreeMap<>();
        // The promotion type comes from the launching intent; getStringExtra returns null when the
        // extra is absent.
        params.put("type", getIntent().getStringExtra("type"));
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getActiveProductListUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                HomeProductDataBean bean = GsonUtils.getInstance().fromJson(response, HomeProductDataBean.class);
                // On a false result only the message is shown, and the grid keeps whatever it held
                // before.
                if (bean.isResult()) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
