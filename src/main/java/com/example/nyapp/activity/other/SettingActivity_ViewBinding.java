/*
 * Wires SettingActivity's views to its fields and click handler. The constructor looks up seven
 * views by id in the given root, stores two of them into the activity's fields, and routes every
 * click to the single onViewClicked method. It keeps each view so that unbind can detach it later.
 * The one-argument constructor uses the window's decor view as root, so it must run after the
 * activity's layout is set. unbind may run only once; it drops the activity reference, nulls the
 * two fields and removes all seven listeners.
 */
package com.example.nyapp.activity.other;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private SettingActivity target;

  /**
   * Each of the seven view fields keeps a clicked view only so unbind can remove its listener. The
   * views for layout_back, rl_info, rl_resetLoginPwd, rl_bandingPhone and rl_logout are not stored
   * on the activity by this binding.
   */
  private View tvLogoutView;

  private View rlResetPayPwdView;

  private View layoutBackView;

  private View rlInfoView;

  private View rlResetLoginPwdView;

  private View rlBandingPhoneView;

  private View rlLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent from the root and uses the quoted
    // description in its message; every lookup below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    tvLogoutView = view;
    // All seven listeners call one handler, so onViewClicked must tell the views apart by id. The
    // debouncing listener drops a click that arrives while the previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resetPayPwd, "field 'mRlResetPayPwd' and method 'onViewClicked'");
    target.mRlResetPayPwd = Utils.castView(view, R.id.rl_resetPayPwd, "field 'mRlResetPayPwd'", RelativeLayout.class);
    rlResetPayPwdView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resetLoginPwd, "method 'onViewClicked'");
    rlResetLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bandingPhone, "method 'onViewClicked'");
    rlBandingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    rlLogoutView = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields set by the constructor are nulled on the activity.
    target.mTvLogout = null;
    target.mRlResetPayPwd = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlResetPayPwdView.setOnClickListener(null);
    rlResetPayPwdView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    rlResetLoginPwdView.setOnClickListener(null);
    rlResetLoginPwdView = null;
    rlBandingPhoneView.setOnClickListener(null);
    rlBandingPhoneView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
  }
}
