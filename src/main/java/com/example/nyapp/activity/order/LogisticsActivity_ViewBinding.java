/*
 * Binds the logistics screen's list field and back button to the views of the activity's layout.
 * The list is stored in the target, and the back view forwards debounced clicks to onClick. unbind
 * nulls the field and removes the listener, and a second unbind throws.
 */
package com.example.nyapp.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View mLayoutBackView;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The decor view is the root of the whole window, so lookups search the entire content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target_s, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;

    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
