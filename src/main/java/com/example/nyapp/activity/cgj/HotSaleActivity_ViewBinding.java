/*
 * Binds HotSaleActivity's grid RecyclerView and sends back-button taps to onViewClicked through
 * ButterKnife's debouncing listener. unbind clears both and throws if it is called twice.
 */
package com.example.nyapp.activity.cgj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class HotSaleActivity_ViewBinding implements Unbinder {
  private HotSaleActivity target;

  /**
   * The target has no field for the back button, so this reference is what lets unbind detach its
   * listener.
   */
  private View mLayoutBackView;

  @UiThread
  public HotSaleActivity_ViewBinding(HotSaleActivity target) {
    // Looks views up under the decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSaleActivity_ViewBinding(final HotSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mRcyCgjHotSale = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_hotSale, "field 'mRcyCgjHotSale'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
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
    HotSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyCgjHotSale = null;

    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
