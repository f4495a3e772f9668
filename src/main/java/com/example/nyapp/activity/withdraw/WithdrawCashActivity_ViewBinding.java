/*
 * Binds WithdrawCashActivity's four views and routes clicks on the code, cancel and submit views
 * to its onViewClicked. The constructor fills the activity's fields and keeps the clickable views.
 * unbind nulls the fields and detaches those listeners, and it can succeed only once per binding.
 */
package com.example.nyapp.activity.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  private View phoneCodeView;

  private View cancelView;

  private View submitView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // Looks views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mEtApplyWithdrawCash = Utils.findRequiredViewAsType(source, R.id.et_apply_withdraw_cash, "field 'mEtApplyWithdrawCash'", EditText.class);
    // The code button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_phoneCode, "field 'mBtnPhoneCode' and method 'onViewClicked'");
    target.mBtnPhoneCode = Utils.castView(view, R.id.btn_phoneCode, "field 'mBtnPhoneCode'", Button.class);
    phoneCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Cancel and submit are kept only as click targets; no field of the activity holds them.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    submitView = view;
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
    WithdrawCashActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mEtApplyWithdrawCash = null;
    target.mBtnPhoneCode = null;
    target.mTvTitle = null;

    // Removing the listeners stops the views from holding references back to the activity.
    phoneCodeView.setOnClickListener(null);
    phoneCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
