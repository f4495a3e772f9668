/*
 * Binds the address-list screen's RecyclerView and create button into fields of
 * ActivityAddressManger and sends debounced clicks on the back layout to its onViewClicked.
 * Lookups in the two-argument constructor fail on a missing view or one of the wrong type. unbind
 * nulls both fields, detaches the listener and throws if it is called a second time.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class ActivityAddressManger_ViewBinding implements Unbinder {
  private ActivityAddressManger target;

  private View view7f080313;

  @UiThread
  public ActivityAddressManger_ViewBinding(ActivityAddressManger target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddressManger_ViewBinding(final ActivityAddressManger target, View source) {
    this.target = target;

    View view;
    target.recyclerviewAddressManager = Utils.findRequiredViewAsType(source, R.id.recyclerviewAddressManager, "field 'recyclerviewAddressManager'", RecyclerView.class);
    target.tvCreateAddress = Utils.findRequiredViewAsType(source, R.id.tvCreateAddress, "field 'tvCreateAddress'", TextView.class);
    // view7f080313 keeps the back view so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f080313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddressManger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewAddressManager = null;
    target.tvCreateAddress = null;

    // Detaching the listener drops the anonymous class's reference to target.
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
  }
}
