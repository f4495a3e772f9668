/*
 * Connects five NewHomeActivity views to onViewClicked with debouncing click listeners, and
 * releases them in unbind. The constructor looks up each id as a required view under the given
 * root, keeps the view, and attaches a listener that forwards the clicked view. The activity has
 * no bound fields here, so unbind clears only the listeners and stored references, and it throws
 * if called twice.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class NewHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the clicks, set to null by unbind.
   */
  private NewHomeActivity target;

  private View layoutBackView;

  private View blindBox1View;

  private View productList11View;

  private View productList21View;

  private View productList31View;

  @UiThread
  public NewHomeActivity_ViewBinding(NewHomeActivity target) {
    // Searches the window's decor view, so this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeActivity_ViewBinding(final NewHomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails when the binding is constructed.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // Every listener forwards to onViewClicked, which switches on the view id. Debouncing filters
    // quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_box1, "method 'onViewClicked'");
    blindBox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_11, "method 'onViewClicked'");
    productList11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_21, "method 'onViewClicked'");
    productList21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_31, "method 'onViewClicked'");
    productList31View = view;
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
    // A second call fails here because the stored views were already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the captured reference to the activity held by the anonymous
    // listener.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    blindBox1View.setOnClickListener(null);
    blindBox1View = null;
    productList11View.setOnClickListener(null);
    productList11View = null;
    productList21View.setOnClickListener(null);
    productList21View = null;
    productList31View.setOnClickListener(null);
    productList31View = null;
  }
}
