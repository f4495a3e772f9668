/*
 * Butter Knife binding for BindPhone3Activity. The constructor looks up each required view in the
 * activity's layout, stores it in the matching activity field, and routes clicks on the captcha
 * image, send-code text, back layout and bind button to onViewClicked through
 * DebouncingOnClickListener. It keeps its own references to those four clickable views so that
 * unbind can detach their listeners and clear every field it set.
 */
package com.example.nyapp.activity.user.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class BindPhone3Activity_ViewBinding implements Unbinder {
  private BindPhone3Activity target;

  private View ivPicCodeView;
  private View tvSendCodeView;
  private View layoutBackView;
  private View btnBangdingView;

  @UiThread
  public BindPhone3Activity_ViewBinding(BindPhone3Activity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhone3Activity_ViewBinding(final BindPhone3Activity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPicCode = Utils.findRequiredViewAsType(source, R.id.et_picCode, "field 'mEtPicCode'", EditText.class);
    // findRequiredView throws if the id is not in the layout; the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_picCode, "field 'mIvPicCode' and method 'onViewClicked'");
    target.mIvPicCode = Utils.castView(view, R.id.iv_picCode, "field 'mIvPicCode'", ImageView.class);
    ivPicCodeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'mTvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout and the bind button have no activity field; only their listeners are wired,
    // and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bangding, "method 'onViewClicked'");
    btnBangdingView = view;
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
    BindPhone3Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPicCode = null;
    target.mIvPicCode = null;
    target.mEtCode = null;
    target.mTvSendCode = null;

    // Removing the listeners breaks their reference back to the activity through the captured
    // target.
    ivPicCodeView.setOnClickListener(null);
    ivPicCodeView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnBangdingView.setOnClickListener(null);
    btnBangdingView = null;
  }
}
