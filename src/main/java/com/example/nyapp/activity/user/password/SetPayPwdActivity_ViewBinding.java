/*
 * Connects SetPayPwdActivity to its layout. It looks up each required view in the source view,
 * fills the fields the activity reads, and routes clicks on the two clear icons, the send-code
 * button, the back area and the confirm button to onViewClicked through DebouncingOnClickListener.
 * The five clickable views are also kept here so that unbind can remove their listeners. unbind
 * clears the activity's view fields and those listeners, and can succeed only once.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind sees the null and throws.
   */
  private SetPayPwdActivity target;

  /**
   * Kept only so unbind can remove listeners, including from the back and confirm views, which the
   * activity holds no fields for.
   */
  private View payPwdCleanClickView;
  private View payPwdAgainCleanClickView;
  private View sendCodeClickView;
  private View backClickView;
  private View sureClickView;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception when the id is missing from the layout; the quoted text names the
    // field or method in that error.
    target.mEtPayPwd = Utils.findRequiredViewAsType(source, R.id.et_payPwd, "field 'mEtPayPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_payPwdClean, "field 'mViewPayPwdClean' and method 'onViewClicked'");
    target.mViewPayPwdClean = view;
    payPwdCleanClickView = view;
    // The debouncing wrapper ignores a click that closely follows another, which stops a double
    // tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPayPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_payPwdAgain, "field 'mEtPayPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_payPwdAgainClean, "field 'mViewPayPwdAgainClean' and method 'onViewClicked'");
    target.mViewPayPwdAgainClean = view;
    payPwdAgainCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msgCode, "field 'mEtMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    // The same view is cast to Button for the field, because the activity changes its text,
    // background and enabled state.
    target.mBtnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'mBtnSendCode'", Button.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    sureClickView = view;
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
    SetPayPwdActivity target = this.target;
    // Throwing here catches a double unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPayPwd = null;
    target.mViewPayPwdClean = null;
    target.mEtPayPwdAgain = null;
    target.mViewPayPwdAgainClean = null;
    target.mEtMsgCode = null;
    target.mBtnSendCode = null;

    // Removing the listeners means the views no longer refer back to the activity through them.
    payPwdCleanClickView.setOnClickListener(null);
    payPwdCleanClickView = null;
    payPwdAgainCleanClickView.setOnClickListener(null);
    payPwdAgainCleanClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
