/*
 * Wires six HomeActivity views so that their clicks reach onViewClicked, and releases them in
 * unbind. The two-argument constructor looks up each id as a required view under the given root,
 * stores it, and attaches a debouncing listener that forwards the clicked view. None of these
 * views is copied into an activity field, so unbind only clears listeners and the stored
 * references. Calling unbind a second time throws.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the clicks. A null value marks the binding as already released.
   */
  private HomeActivity target;

  private View layoutBackView;

  private View blindBox1View;

  private View productFind11View;

  private View specialBt1View;

  private View productList21View;

  private View specialBt2View;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the search root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is bound for the method only, so a missing id fails with this message at
    // construction time.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // All six listeners call the same onViewClicked, which branches on view id. Debouncing
    // suppresses rapid repeat taps, which matters for entries that start activities or network
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_box_1, "method 'onViewClicked'");
    blindBox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_find_1_1, "method 'onViewClicked'");
    productFind11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_bt_1, "method 'onViewClicked'");
    specialBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_2_1, "method 'onViewClicked'");
    productList21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_bt_2, "method 'onViewClicked'");
    specialBt2View = view;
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
    // Guards against a second unbind, since the view references below are null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener releases the anonymous listeners, which capture the activity through
    // the constructor's final parameter.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    blindBox1View.setOnClickListener(null);
    blindBox1View = null;
    productFind11View.setOnClickListener(null);
    productFind11View = null;
    specialBt1View.setOnClickListener(null);
    specialBt1View = null;
    productList21View.setOnClickListener(null);
    productList21View = null;
    specialBt2View.setOnClickListener(null);
    specialBt2View = null;
  }
}
