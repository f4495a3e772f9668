/*
 * Connects PreventionActivity's back layout to its onClick method. The constructor looks up
 * layout_back in the given root, or in the window's decor view for the one-argument form, and
 * attaches a debouncing listener. unbind may run only once and detaches that listener again.
 */
package com.example.nyapp.activity.prevention;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class PreventionActivity_ViewBinding implements Unbinder {
  private PreventionActivity target;

  private View layoutBackView;

  @UiThread
  public PreventionActivity_ViewBinding(PreventionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreventionActivity_ViewBinding(final PreventionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if layout_back is absent from the root, naming the bound method in the message.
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
    PreventionActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise touch a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
