/*
 * Shows the delivery history of one order as a vertical list. initView reads the order's placement
 * date and id from the launching intent and requests the express records for that order. On reply
 * it builds a list from the first record group, appends a final entry that marks the order being
 * placed, and hands the list to MyLogisticsAdapter. A network error shows a generic error message,
 * and a reply without data shows the server's message. In both of those cases no adapter is set.
 */
package com.example.nyapp.activity.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.adverts.OrderLogisticsListBean;
import com.example.nyapp.activity.adverts.OrderLogisticsListBean.OrderLogisticsItem;
import com.example.nyapp.activity.adverts.OrderLogisticsListBean.OrderLogisticsItem.OrderLogisticsBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.swipe_target_s)
    RecyclerView mSwipeTarget;
    private MyLogisticsAdapter mAdapter;

    @Override
    public void initView() {
        //订单下单时间
        String addDate = getIntent().getStringExtra("addDate");
        //订单id
        String orderId = getIntent().getStringExtra("type");
        // The login key and device id identify the caller, and OrderId, taken from the "type"
        // extra, selects the order whose records are returned.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("OrderId", orderId);

        MyOkHttpUtils.getData(UrlContact.getOrderExpressUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    OrderLogisticsListBean orderLogisticsListBean = GsonUtils.getInstance().fromJson(response, OrderLogisticsListBean.class);
                    if (orderLogisticsListBean.getData() == null) {
                        MyToastUtil.showShortMessage(orderLogisticsListBean.getMessage());
                    } else {
                        List<OrderLogisticsItem> logistics = orderLogisticsListBean.getData();
                        // A list holding any null group is treated like an empty one, so
                        // logistics.get(0) below never sees a null element.
                        if (logistics.isEmpty() || logistics.contains(null)) {
                            logistics = new ArrayList<>();
                        }
                        List<OrderLogisticsBean> dataList = new ArrayList<>();
                        // Only the first group's records are shown, and any further groups in the
                        // reply are ignored.
                        if (!logistics.isEmpty()) {
                            //物流集合
                            dataList = logistics.get(0).getData();
                            if (dataList == null || dataList.isEmpty()) {
                                dataList = new ArrayList<>();
                            }
                        }
                        OrderLogisticsBean orderLogisticsBean = new OrderLogisticsBean();
                        orderLogisticsBean.setTime(addDate);
                        orderLogisticsBean.setContext("下单了");
                        // The order-placed entry is added last. For example, with three records
                        // from the server the list holds four items and the placement date appears
                        // at the bottom. When the server's own list is used, the entry is appended
                        // to that list directly.
                        dataList.add(orderLogisticsBean);
                        //显示物流
                        mAdapter = new MyLogisticsAdapter(LogisticsActivity.this, dataList);
                        // The layout manager and adapter are set only after a reply that has data,
                        // so the list stays empty until then.
                        mSwipeTarget.setLayoutManager(new LinearLayoutManager(LogisticsActivity.this));
                        mSwipeTarget.setAdapter(mAdapter);

                    }
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_logistics;
    }

    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Back closes this screen without setting any result.
                finish();
                break;
        }
    }
}
