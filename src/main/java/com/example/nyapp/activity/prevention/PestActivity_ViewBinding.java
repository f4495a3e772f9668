/*
 * Connects PestActivity's back layout to its onClick method. The constructor finds layout_back in
 * the given root, or in the window's decor view for the one-argument form, and attaches a
 * debouncing listener. unbind may run only once; it drops the activity and detaches that listener.
 */
package com.example.nyapp.activity.prevention;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class PestActivity_ViewBinding implements Unbinder {
  private PestActivity target;

  private View layoutBackView;

  @UiThread
  public PestActivity_ViewBinding(PestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PestActivity_ViewBinding(final PestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PestActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
