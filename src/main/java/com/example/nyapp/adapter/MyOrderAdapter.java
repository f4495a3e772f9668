/*
 * Draws one order group per row. convert fills the group header and, through addOrderViews, one
 * bar plus its product rows for every order in the group. The bar's action button calls
 * MyOrderActivity.showDialog with the prompt text, the order state and the order id. The logistics
 * button and the detail taps start activities directly. The group's pay button is reported through
 * the item-child click listener.
 */
package com.example.nyapp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.order.LogisticsActivity;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.order.OrderDetailActivity;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * One order group per row. Each of its orders shows a bar (state, logistics and action buttons)
 * followed by its products; a tap on either opens the order's detail. The action button cancels,
 * confirms receipt or deletes, by the order's state, through MyOrderActivity.showDialog.
 * "去支付" (btn_allPay) shows while an order of the group waits for payment or a freight change.
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.OrdersBean, BaseViewHolder> {

    /**
     * Used as the Context for inflating and starting activities, and as the target of showDialog.
     */
    private MyOrderActivity mActivity;

    public MyOrderAdapter(MyOrderActivity activity, User user, List<MyOrderBean.DataBean.OrdersBean> data) {
        super(R.layout.rcy_order_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.OrdersBean item) {
        MyOrderBean.DataBean.OrdersBean.OrderGroupBean group = item.getOrderGroup();
        LinearLayout llContent = helper.getView(R.id.ll_content);
        // Recycled rows keep their old children, so the container is cleared before the orders are
        // added again.
        llContent.removeAllViews();
        boolean toPay = false;
        for (MyOrderBean.DataBean.OrdersBean.OrderItemsBean orderItem : item.getOrderItems()) {
            // OR over all orders: one order that is awaiting payment or a freight change is enough
            // to show the pay button.
            toPay |= "待支付".equals(orderItem.getState()) || "待改运费".equals(orderItem.getState());
            addOrderViews(llContent, orderItem);
        }
        // The total shown is OrderTotalPrice minus Assisting_Amount, for example 100 - 20 shown as
        // "￥80.00".
        helper.setText(R.id.tv_orderNo, MyTextUtils.getString("订单号：", group.getOrder_No()))
                .setText(R.id.tv_state, group.getState())
                .setText(R.id.tv_allPayMoney, MyTextUtils.getString("￥", DoubleUtils.format2decimals(DoubleUtils.sub(group.getOrderTotalPrice(), group.getAssisting_Amount()))))
                .setGone(R.id.btn_allPay, toPay)
                .addOnClickListener(R.id.btn_allPay);
    }

    /**
     * Appends one order's bar and then its product rows to parent. The bar and every product row
     * open the order's detail.
     */
    private void addOrderViews(LinearLayout parent, MyOrderBean.DataBean.OrdersBean.OrderItemsBean orderItem) {
        View.OnClickListener openDetail = v -> {
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra("id", orderItem.getId());
            mActivity.startActivity(intent);
        };
        String state = orderItem.getState();
        View bar = LayoutInflater.from(mActivity).inflate(R.layout.rcy_order_item2, parent, false);
        parent.addView(bar);
        bar.setOnClickListener(openDetail);
        ((TextView) bar.findViewById(R.id.tv_state)).setText(MyTextUtils.getString(orderItem.getManuf_Name(), "  ", state));

        View btnLogistics = bar.findViewById(R.id.btn_logistics);
        // Logistics can be viewed only for shipped or completed orders.
        btnLogistics.setVisibility("已发货".equals(state) || "已完成".equals(state) ? View.VISIBLE : View.GONE);
        btnLogistics.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, LogisticsActivity.class);
            intent.putExtra("addDate", orderItem.getAdd_Date());
            // The logistics screen receives the order id as a String in the "type" extra.
            intent.putExtra("type", String.valueOf(orderItem.getId()));
            mActivity.startActivity(intent);
        });

        // MyOrderActivity.handleOrderAction picks the request from the same state.
        String action = null;
        String message = null;
        // States outside these five leave action null, and the button is hidden.
        if ("待支付".equals(state) || "待改运费".equals(state)) {
            action = "取消订单";
            message = "确定要取消该订单吗？";
        } else if ("已发货".equals(state)) {
            action = "确认收货";
            message = "确认已收到货物吗？";
        } else if ("已完成".equals(state) || "已取消".equals(state)) {
            action = "删除订单";
            message = "确定要删除该订单吗？";
        }
        TextView btnAction = bar.findViewById(R.id.btn_orderAction);
        btnAction.setVisibility(action == null ? View.GONE : View.VISIBLE);
        btnAction.setText(action);
        // message is assigned more than once, so it is copied to an effectively final variable for
        // the lambda.
        String dialogMessage = message;
        btnAction.setOnClickListener(v -> mActivity.showDialog(dialogMessage, state, orderItem.getId()));

        for (MyOrderBean.DataBean.OrdersBean.OrderItemsBean.ProductsBean product : orderItem.getProducts()) {
            OrderProductAdapter.addProductRow(parent, product.getPic_Url(), product.getPro_Name(), product.getSpec(), product.getPrice(), product.getCount())
                    .setOnClickListener(openDetail);
        }
    }
}
