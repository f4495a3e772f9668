/*
 * Connects FindPassword4Activity's back area and login button to its onViewClicked through
 * debouncing listeners, with no view fields on the activity to fill. Construction happens on the
 * UI thread once the layout is set, and unbind detaches both listeners and may run only once.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class FindPassword4Activity_ViewBinding implements Unbinder {
  private FindPassword4Activity target;

  private View layoutBackView;

  private View btnLoginView;

  @UiThread
  public FindPassword4Activity_ViewBinding(FindPassword4Activity target) {
    // Searches from the window's decor view, so both ids must exist in the inflated layout or the
    // required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword4Activity_ViewBinding(final FindPassword4Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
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
    FindPassword4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above rather than
    // dereferencing the nulled views.
    this.target = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
