/*
 * Binds PreventionInfoActivity's views. The constructor stores the imageViewNext view into
 * mImageView, checking that it is an ImageView, and routes clicks on layout_back to onClick
 * through a debouncing listener. The one-argument form uses the window's decor view as root.
 * unbind may run only once; it clears the field and detaches the listener.
 */
package com.example.nyapp.activity.prevention;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class PreventionInfoActivity_ViewBinding implements Unbinder {
  private PreventionInfoActivity target;

  private View layoutBackView;

  @UiThread
  public PreventionInfoActivity_ViewBinding(PreventionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreventionInfoActivity_ViewBinding(final PreventionInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageViewNext, "field 'mImageView'", ImageView.class);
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
    PreventionInfoActivity target = this.target;
    // A repeated unbind fails here, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
