/*
 * Connects DiscountPackageActivity to its layout. The constructor finds the package RecyclerView
 * by id, stores it in the activity and sends debounced clicks on the back layout to onViewClicked,
 * which closes the screen. unbind clears the field and the click listener and cannot be called
 * twice.
 */
package com.example.nyapp.activity.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class DiscountPackageActivity_ViewBinding implements Unbinder {
  private DiscountPackageActivity target;

  private View viewLayoutBack;

  @UiThread
  public DiscountPackageActivity_ViewBinding(DiscountPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPackageActivity_ViewBinding(final DiscountPackageActivity target, View source) {
    this.target = target;

    target.mRcyDiscountPackage = Utils.findRequiredViewAsType(source, R.id.rcy_DiscountPackage, "field 'mRcyDiscountPackage'", RecyclerView.class);
    viewLayoutBack = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyDiscountPackage = null;

    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
