/*
 * Connects LoginActivity's views to its fields and its click handler, and removes that connection
 * again. The constructor looks up each view by id under a source view and stores it in the
 * activity's field where one exists. It gives ten clickable views a DebouncingOnClickListener that
 * forwards to target.onViewClicked. Each clickable view is also kept in a private field so that
 * unbind can remove its listener. unbind may run only once: it clears the fields and listeners,
 * and a second call throws IllegalStateException.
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
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Listener holders. They are kept so that unbind can remove the click listeners, including those
   * on views that have no activity field.
   */
  private View userNameCleanView;

  private View passwordCleanView;

  private View btnLoginView;

  private View loginCodeSwitchView;

  private View loginCodeBtView;

  private View layoutBackView;

  private View weixinView;

  private View qqView;

  private View registerView;

  private View findView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for lookups, so the ids are searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, the lookup fails with an error that uses the
    // quoted text to name the field.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_userNameClean, "field 'mViewUserNameClean' and method 'onViewClicked'");
    target.mViewUserNameClean = view;
    userNameCleanView = view;
    // Debounced so that a fast second tap is dropped. Every clickable view calls the same
    // onViewClicked, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_passwordClean, "field 'mViewPasswordClean' and method 'onViewClicked'");
    target.mViewPasswordClean = view;
    passwordCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    // The view is first found as a plain View for the listener holder, then cast to Button for the
    // activity field.
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_switch, "field 'mSwitchBtn' and method 'onViewClicked'");
    target.mSwitchBtn = Utils.castView(view, R.id.login_code_switch, "field 'mSwitchBtn'", Button.class);
    loginCodeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_bt, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = Utils.castView(view, R.id.login_code_bt, "field 'mCodeBtn'", Button.class);
    loginCodeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up but given no listener.
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'mTextInputLayout'", TextInputLayout.class);
    // From here on the views have no activity field; only the listener holder keeps them.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'onViewClicked'");
    findView = view;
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
    LoginActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity no longer holds the views after unbind.
    target.mEtUserName = null;
    target.mViewUserNameClean = null;
    target.mEtPassword = null;
    target.mViewPasswordClean = null;
    target.mBtnLogin = null;
    target.mSwitchBtn = null;
    target.mCodeBtn = null;
    target.mTextInputLayout = null;

    // Each listener holds the target, so a listener left on its view would keep the activity
    // reachable. The listeners are removed before the holders are dropped.
    userNameCleanView.setOnClickListener(null);
    userNameCleanView = null;
    passwordCleanView.setOnClickListener(null);
    passwordCleanView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    loginCodeSwitchView.setOnClickListener(null);
    loginCodeSwitchView = null;
    loginCodeBtView.setOnClickListener(null);
    loginCodeBtView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    findView.setOnClickListener(null);
    findView = null;
  }
}
