/*
 * Binds the widgets of PayActivity's layout to that activity's fields by resource id and routes
 * clicks on three of them to its onViewClicked method. The constructors do all lookups and
 * listener wiring at once, and unbind later clears the same fields and listeners. The activity
 * reference doubles as state: once unbind sets it to null, a second unbind call fails. The three
 * clickable views are also kept here, so their listeners can be removed during unbind.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can clear the click listeners set in the constructor.
   */
  private View tvNextView;
  private View cbBalanceView;
  private View layoutBackView;

  /**
   * Uses the window's decor view as the search root, so every view of the activity is reachable;
   * the layout must already be set, or the required lookups fail.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mTvReminder = Utils.findRequiredViewAsType(source, R.id.tv_Reminder, "field 'mTvReminder'", TextView.class);
    target.mTvManufName = Utils.findRequiredViewAsType(source, R.id.tv_ManufName, "field 'mTvManufName'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_OrderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvPayInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_PayInfoTitle, "field 'mTvPayInfoTitle'", TextView.class);
    target.mLlPayInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_PayInfoContent, "field 'mLlPayInfoContent'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rl_orderCoupon, "field 'mRlOrderCoupon'", RelativeLayout.class);
    target.mTvTotalPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_TotalPayPrice, "field 'mTvTotalPayPrice'", TextView.class);
    target.mTvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balancePrice, "field 'mTvBalancePrice'", TextView.class);
    target.mRlBalancePrice = Utils.findRequiredViewAsType(source, R.id.rl_balance_Price, "field 'mRlBalancePrice'", RelativeLayout.class);
    View view;
    // Looked up untyped first because this one view is stored in a field, kept for unbind and
    // given a listener, and the cast needs the same view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    // The checkbox's click goes to the same onViewClicked as the button, so the activity must tell
    // them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCbBalance' and method 'onViewClicked'");
    target.mCbBalance = Utils.castView(view, R.id.cb_balance, "field 'mCbBalance'", CheckBox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAllBalance = Utils.findRequiredViewAsType(source, R.id.tv_allBalance, "field 'mTvAllBalance'", TextView.class);
    target.mEtBalancePwd = Utils.findRequiredViewAsType(source, R.id.et_balancePwd, "field 'mEtBalancePwd'", EditText.class);
    target.mRlBalancePwd = Utils.findRequiredViewAsType(source, R.id.rl_balancePwd, "field 'mRlBalancePwd'", RelativeLayout.class);
    // The back layout has no field on the activity; it is bound only to get the click handler.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even when a later step fails.
    this.target = null;

    target.mTvReminder = null;
    target.mTvManufName = null;
    target.mTvOrderNo = null;
    target.mTvPayInfoTitle = null;
    target.mLlPayInfoContent = null;
    target.mEtRemark = null;
    target.mTvTotalMoney = null;
    target.mTvCouponMoney = null;
    target.mRlOrderCoupon = null;
    target.mTvTotalPayPrice = null;
    target.mTvBalancePrice = null;
    target.mRlBalancePrice = null;
    target.mTvNext = null;
    target.mTvEarnings = null;
    target.mRlEarnings = null;
    target.mCbBalance = null;
    target.mTvAllBalance = null;
    target.mEtBalancePwd = null;
    target.mRlBalancePwd = null;

    // Removing the listeners drops their captured reference to the activity from views that may
    // outlive it.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
