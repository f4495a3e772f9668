/*
 * Connects ScanActivity's back button to its onViewClicked method through a debouncing click
 * listener. The reference to the button is kept so unbind() can remove that listener, and a second
 * unbind() throws.
 */
package com.example.nyapp.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View layoutBackView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the root, so the whole layout is searched for layout_back.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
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
    // The null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
