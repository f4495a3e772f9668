/*
 * Connects Register1Activity to its layout. The constructor finds each required view under the
 * given root and fills the activity's bound fields. It sends clicks on the image code, get-code,
 * back and next views to onViewClicked. The four clickable views are kept in fields here only so
 * unbind can detach their listeners. unbind clears the activity's fields and these listeners, and
 * it works once: a second call throws IllegalStateException.
 */
package com.example.nyapp.activity.user.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class Register1Activity_ViewBinding implements Unbinder {
  private Register1Activity target;

  private View mIvCodeView;

  private View mBtnGetCodeView;

  private View mLayoutBackView;

  private View mBtnNextView;

  @UiThread
  public Register1Activity_ViewBinding(Register1Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register1Activity_ViewBinding(final Register1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The image code view is both a field and a click target, so it is found once, cast for the
    // field and kept in mIvCodeView for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    mIvCodeView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until a posted reset runs,
    // which guards against double taps sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_PhoneCode, "field 'mEtPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'mBtnGetCode'", Button.class);
    mBtnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    mBtnNextView = view;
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
    Register1Activity target = this.target;
    // target is set to null right after this check, so a second unbind fails here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mIvCode = null;
    target.mEtPhoneCode = null;
    target.mBtnGetCode = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    mIvCodeView.setOnClickListener(null);
    mIvCodeView = null;
    mBtnGetCodeView.setOnClickListener(null);
    mBtnGetCodeView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
