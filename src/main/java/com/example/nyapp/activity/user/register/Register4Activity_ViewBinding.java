/*
 * Binds Register4Activity's user name label and gives the back, go-shopping and complete views
 * debouncing click listeners that all forward to onViewClicked. Each clickable view is kept in its
 * own field so unbind can detach it. unbind nulls the label field on the activity, removes all
 * three listeners and throws IllegalStateException if the binding was already cleared.
 */
package com.example.nyapp.activity.user.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class Register4Activity_ViewBinding implements Unbinder {
  private Register4Activity target;

  private View mLayoutBackView;

  private View mBtnGoShoppingView;

  private View mBtnCompleteView;

  @UiThread
  public Register4Activity_ViewBinding(Register4Activity target) {
    // Takes the window's decor view as root, so the content layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register4Activity_ViewBinding(final Register4Activity target, View source) {
    this.target = target;

    View view;
    // Looked up and checked as a TextView, so a missing or differently typed view fails at bind
    // time with an error that names the field.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    // Debouncing ignores a second quick tap, so the target activity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goShopping, "method 'onViewClicked'");
    mBtnGoShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    mBtnCompleteView = view;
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
    Register4Activity target = this.target;
    // The target is nulled right after this check, so a second unbind throws here instead of
    // clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // classes.
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBtnGoShoppingView.setOnClickListener(null);
    mBtnGoShoppingView = null;
    mBtnCompleteView.setOnClickListener(null);
    mBtnCompleteView = null;
  }
}
