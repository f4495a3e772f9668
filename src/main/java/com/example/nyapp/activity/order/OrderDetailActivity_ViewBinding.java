/*
 * Connects OrderDetailActivity's bound fields to the views of its inflated layout and sets up its
 * one click handler. The constructor looks up each id under a root view, stores the matching view
 * in the activity's field and attaches a listener to the back button that calls onViewClicked.
 * unbind undoes this: it sets every field back to null and removes the listener. A single binding
 * instance can be unbound only once, because target is cleared on the first call.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the back button.
   */
  private View layoutBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of a different type throws an exception,
    // and the quoted text names the field in its message.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddDate = Utils.findRequiredViewAsType(source, R.id.tv_addDate, "field 'mTvAddDate'", TextView.class);
    target.mTvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receivingName, "field 'mTvReceivingName'", TextView.class);
    target.mTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_receivingPhone, "field 'mTvReceivingPhone'", TextView.class);
    target.mTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receivingAddress, "field 'mTvReceivingAddress'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'mTvPayType'", TextView.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'mTvInvoiceType'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_Message, "field 'mTvMessage'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    target.mTvLogisticsMoney = Utils.findRequiredViewAsType(source, R.id.tv_logisticsMoney, "field 'mTvLogisticsMoney'", TextView.class);
    target.mRlLogisticsMoney = Utils.findRequiredViewAsType(source, R.id.rl_logisticsMoney, "field 'mRlLogisticsMoney'", RelativeLayout.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlCouponMoney = Utils.findRequiredViewAsType(source, R.id.rl__couponMoney, "field 'mRlCouponMoney'", RelativeLayout.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_DiscountMoney, "field 'mTvDiscountMoney'", TextView.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", RelativeLayout.class);
    target.mTvAllPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_allPayMoney, "field 'mTvAllPayMoney'", TextView.class);
    target.mTvAssistingAmount = Utils.findRequiredViewAsType(source, R.id.tv_assisting_amount, "field 'mTvAssistingAmount'", TextView.class);
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    // The back button is looked up without assigning a field, since the activity only needs its
    // click.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap doesn't
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields that may now belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvState = null;
    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mTvAddDate = null;
    target.mTvReceivingName = null;
    target.mTvReceivingPhone = null;
    target.mTvReceivingAddress = null;
    target.mTvPayType = null;
    target.mTvInvoiceType = null;
    target.mTvMessage = null;
    target.mLlContent = null;
    target.mTvAllMoney = null;
    target.mTvLogisticsMoney = null;
    target.mRlLogisticsMoney = null;
    target.mTvCouponMoney = null;
    target.mRlCouponMoney = null;
    target.mTvDiscountMoney = null;
    target.mRlDiscount = null;
    target.mTvAllPayMoney = null;
    target.mTvAssistingAmount = null;
    target.mTvEarnings = null;
    target.mRlEarnings = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // view.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
