/*
 * Butter Knife binding for AuthorizationLoginActivity. The constructor looks up each required
 * view, assigns the activity's fields, and routes clicks on the clear button, send-code button,
 * back layout and login button to onViewClicked through DebouncingOnClickListener. It keeps its
 * own references to those four clickable views so that unbind can detach their listeners and null
 * every field it set.
 */
package com.example.nyapp.activity.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class AuthorizationLoginActivity_ViewBinding implements Unbinder {
  private AuthorizationLoginActivity target;

  private View phoneCleanView;
  private View sendCodeView;
  private View layoutBackView;
  private View loginView;

  @UiThread
  public AuthorizationLoginActivity_ViewBinding(AuthorizationLoginActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationLoginActivity_ViewBinding(final AuthorizationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The clear button's field is typed as a plain View, so it is assigned without the castView
    // step used for the send button.
    view = Utils.findRequiredView(source, R.id.view_phoneClean, "field 'mViewPhoneClean' and method 'onViewClicked'");
    target.mViewPhoneClean = view;
    phoneCleanView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msgCode, "field 'mEtMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'mBtnSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button has no activity field; only its listener is wired, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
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
    AuthorizationLoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mViewPhoneClean = null;
    target.mEtMsgCode = null;
    target.mBtnSendCode = null;

    // Removing the listeners breaks their reference back to the activity through the captured
    // target.
    phoneCleanView.setOnClickListener(null);
    phoneCleanView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
