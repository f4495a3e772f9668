/*
 * Connects OrderSubmitActivity's bound fields to the views of its inflated layout and routes five
 * clickable views to one handler. Those views are the submit button, the coupon row, the back
 * button, the consignee row and the return-to-shopping-car text. Each click calls the activity's
 * onViewClicked with the clicked view, so one method serves all five. unbind sets every bound
 * field to null and detaches the five listeners. It can run only once per binding, because target
 * is cleared on the first call.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which makes a repeated unbind throw.
   */
  private OrderSubmitActivity target;

  /**
   * The five click views are kept in these fields so unbind can detach their listeners, including
   * views that have no field on the activity.
   */
  private View submitOrderView;

  private View checkCouponView;

  private View layoutBackView;

  private View consigneeView;

  private View returnShoppingCarView;

  /**
   * Binds against the window's decor view, so the content layout must already be set before this
   * runs.
   */
  @UiThread
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws an exception whose
    // message names the quoted field.
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneeName, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneePhone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneeAddress, "field 'mTvConsigneeAddress'", TextView.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_InvoiceInfo, "field 'mTvInvoiceInfo'", TextView.class);
    target.mRcySubmitOrderList = Utils.findRequiredViewAsType(source, R.id.rcy_submitOrderList, "field 'mRcySubmitOrderList'", RecyclerView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    target.mTvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_FreePrice, "field 'mTvFreePrice'", TextView.class);
    target.mLlFreePrice = Utils.findRequiredViewAsType(source, R.id.ll_FreePrice, "field 'mLlFreePrice'", RelativeLayout.class);
    target.mTvLogisticMoney = Utils.findRequiredViewAsType(source, R.id.tv_LogisticMoney, "field 'mTvLogisticMoney'", TextView.class);
    target.mRlLogisticMoney = Utils.findRequiredViewAsType(source, R.id.rl_LogisticMoney, "field 'mRlLogisticMoney'", RelativeLayout.class);
    target.mTvAllPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_allPayMoney, "field 'mTvAllPayMoney'", TextView.class);
    target.mTvLogisticFee = Utils.findRequiredViewAsType(source, R.id.tv_LogisticFee, "field 'mTvLogisticFee'", TextView.class);
    // The submit button serves as both a field and a click target. It is found once, cast to
    // Button for the field and then given the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'mBtnSubmitOrder' and method 'onViewClicked'");
    target.mBtnSubmitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'mBtnSubmitOrder'", Button.class);
    submitOrderView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap passes a
    // single click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ll_submitOrder, "field 'mLlSubmitOrder'", LinearLayout.class);
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    target.mTvProNum = Utils.findRequiredViewAsType(source, R.id.tv_proNum, "field 'mTvProNum'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rl_orderCoupon, "field 'mRlOrderCoupon'", RelativeLayout.class);
    // Like the submit button, the coupon row is stored as a LinearLayout field and also routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_checkCoupon, "field 'mLlCheckCoupon' and method 'onViewClicked'");
    target.mLlCheckCoupon = Utils.castView(view, R.id.ll_checkCoupon, "field 'mLlCheckCoupon'", LinearLayout.class);
    checkCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_couponDetail, "field 'mTvCouponDetail'", TextView.class);
    // These two views are found without a type argument, so they are bound as plain View with no
    // type check.
    target.mViewToCoupon = Utils.findRequiredView(source, R.id.view_toCoupon, "field 'mViewToCoupon'");
    target.mLlZnbContent = Utils.findRequiredViewAsType(source, R.id.ll_znbContent, "field 'mLlZnbContent'", LinearLayout.class);
    target.mTvZnbDetail = Utils.findRequiredViewAsType(source, R.id.tv_znbDetail, "field 'mTvZnbDetail'", TextView.class);
    target.mTvZnbToCoupon = Utils.findRequiredView(source, R.id.znb_toCoupon, "field 'mTvZnbToCoupon'");
    target.mTvZnbEarnings = Utils.findRequiredViewAsType(source, R.id.tv_znbearnings, "field 'mTvZnbEarnings'", TextView.class);
    // The back, consignee and return-to-shopping-car views have no activity field; they are kept
    // here only for their listeners.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Consignee, "method 'onViewClicked'");
    consigneeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnShoppingCar, "method 'onViewClicked'");
    returnShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConsigneeName = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mTvInvoiceInfo = null;
    target.mRcySubmitOrderList = null;
    target.mTvAllMoney = null;
    target.mTvFreePrice = null;
    target.mLlFreePrice = null;
    target.mTvLogisticMoney = null;
    target.mRlLogisticMoney = null;
    target.mTvAllPayMoney = null;
    target.mTvLogisticFee = null;
    target.mBtnSubmitOrder = null;
    target.mLlSubmitOrder = null;
    target.mTvEarnings = null;
    target.mRlEarnings = null;
    target.mTvProNum = null;
    target.mTvCouponMoney = null;
    target.mRlOrderCoupon = null;
    target.mLlCheckCoupon = null;
    target.mTvCouponDetail = null;
    target.mViewToCoupon = null;
    target.mLlZnbContent = null;
    target.mTvZnbDetail = null;
    target.mTvZnbToCoupon = null;
    target.mTvZnbEarnings = null;

    // Each of the five listeners is removed so these views no longer reference the activity
    // through the anonymous listener.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    checkCouponView.setOnClickListener(null);
    checkCouponView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    consigneeView.setOnClickListener(null);
    consigneeView = null;
    returnShoppingCarView.setOnClickListener(null);
    returnShoppingCarView = null;
  }
}
