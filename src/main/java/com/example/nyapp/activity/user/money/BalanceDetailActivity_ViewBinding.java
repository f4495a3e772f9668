/*
 * Binds the activity's views and click handlers. The two-argument constructor finds each required
 * view by id under the given root, and the one-argument form uses the window's decor view as that
 * root. It assigns the views to the activity's fields and sends clicks on the back-to-top image
 * and the back layout to onViewClicked through debouncing listeners. It keeps the target and both
 * clicked views so that unbind can null the fields and remove the listeners. Unbind may run only
 * once, and a second call throws IllegalStateException.
 */
package com.example.nyapp.activity.user.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view7f080254;

  private View view7f080313;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // img_back_top is looked up once and serves both as the mImgBackTop field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.img_back_top, "field 'mImgBackTop' and method 'onViewClicked'");
    target.mImgBackTop = Utils.castView(view, R.id.img_back_top, "field 'mImgBackTop'", ImageView.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // layout_back has no field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f080313 = view;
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
    BalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mImgBackTop = null;
    target.mRlHead = null;

    // Listeners are removed as well as the fields cleared, so the views no longer call back into
    // the released activity.
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
  }
}
