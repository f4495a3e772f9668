/*
 * Wires FindPassword2Activity's layout into its name, phone, send-code and code fields, and routes
 * clicks from the send-code button, the back area and the next button to the activity's single
 * onViewClicked, which must tell them apart by view id. The constructor runs on the UI thread
 * after the content view is set. unbind reverses the work by clearing the activity's fields and
 * the listeners, and it may be called only once.
 */
package com.example.nyapp.activity.user.password;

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

public class FindPassword2Activity_ViewBinding implements Unbinder {
  private FindPassword2Activity target;

  private View btnSendCodeView;

  private View layoutBackView;

  private View btnNextView;

  @UiThread
  public FindPassword2Activity_ViewBinding(FindPassword2Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // any missing id makes the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword2Activity_ViewBinding(final FindPassword2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The send-code button is both a field and a click source, so it is found untyped once, then
    // cast for the field and kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'mBtnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    FindPassword2Activity target = this.target;
    // A null target marks a cleared binding, so a second unbind is rejected here before anything
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mBtnSendCode = null;
    target.mEtCode = null;

    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
