/*
 * Connects MyInviterActivity to its inflated views. It looks up the RecyclerView into mRcyInviter
 * and routes the back layout's clicks to onViewClicked. unbind undoes both and may be called only
 * once.
 */
package com.example.nyapp.activity.inviter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyInviterActivity_ViewBinding implements Unbinder {
  private MyInviterActivity target;

  private View layoutBackView;

  @UiThread
  public MyInviterActivity_ViewBinding(MyInviterActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviterActivity_ViewBinding(final MyInviterActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with a message naming the field.
    target.mRcyInviter = Utils.findRequiredViewAsType(source, R.id.rcy_inviter, "field 'mRcyInviter'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviterActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRcyInviter = null;

    // Removing the listener drops its hold on the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
