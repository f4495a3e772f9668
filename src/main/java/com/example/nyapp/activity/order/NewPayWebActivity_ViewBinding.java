/*
 * Connects NewPayWebActivity to its layout: six views are looked up into the activity's fields,
 * and clicks on five views are wired to onViewClicked through debouncing listeners. Each clickable
 * view is kept in a field so unbind can remove its listener. unbind also clears the activity's
 * fields and may run once only; a second call throws IllegalStateException.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class NewPayWebActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private NewPayWebActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners; view7f080313 is
   * layout_back, which has no field in the activity.
   */
  private View view7f0800cf;

  private View view7f0800d0;

  private View view7f0800d1;

  private View view7f080379;

  private View view7f080313;

  @UiThread
  public NewPayWebActivity_ViewBinding(NewPayWebActivity target) {
    // This form looks views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPayWebActivity_ViewBinding(final NewPayWebActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from source, so the layout and these fields
    // must stay in step.
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'mTvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_payType2, "field 'mCbPayType2' and method 'onViewClicked'");
    target.mCbPayType2 = Utils.castView(view, R.id.cb_payType2, "field 'mCbPayType2'", CheckBox.class);
    view7f0800cf = view;
    // All five listeners call the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_payType3, "field 'mCbPayType3' and method 'onViewClicked'");
    target.mCbPayType3 = Utils.castView(view, R.id.cb_payType3, "field 'mCbPayType3'", CheckBox.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_payType4, "field 'mCbPayType4' and method 'onViewClicked'");
    target.mCbPayType4 = Utils.castView(view, R.id.cb_payType4, "field 'mCbPayType4'", CheckBox.class);
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'mLlPay' and method 'onViewClicked'");
    target.mLlPay = Utils.castView(view, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    view7f080379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_back is bound for its click only.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f080313 = view;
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
    NewPayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalMoney = null;
    target.mTvPayMoney = null;
    target.mCbPayType2 = null;
    target.mCbPayType3 = null;
    target.mCbPayType4 = null;
    target.mLlPay = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f080379.setOnClickListener(null);
    view7f080379 = null;
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
  }
}
