/*
 * Binds Register3Activity's two password fields from the layout and sends clicks on the back and
 * next views to onViewClicked through debouncing listeners. The back and next views are kept only
 * so unbind can remove their listeners. unbind nulls the activity's fields and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.example.nyapp.activity.user.register;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class Register3Activity_ViewBinding implements Unbinder {
  private Register3Activity target;

  private View mLayoutBackView;

  private View mBtnNextView;

  @UiThread
  public Register3Activity_ViewBinding(Register3Activity target) {
    // The decor view is the root, so the layout must be set on the activity before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register3Activity_ViewBinding(final Register3Activity target, View source) {
    this.target = target;

    View view;
    // Both password fields must exist as EditText in the layout, or binding fails with an error
    // that names the field.
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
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
    Register3Activity target = this.target;
    // The target reference is cleared straight after this check, which makes a repeated unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mEtPassword2 = null;

    // Removing the listeners lets the views drop their references to the activity.
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
