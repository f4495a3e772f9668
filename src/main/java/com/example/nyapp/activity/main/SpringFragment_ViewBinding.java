/*
 * Connects the promotion fragment's image field and four clickable entries to the view hierarchy
 * it is given. The image is stored in a target field. The blind box and the three product list
 * views are bound for clicks only, and all four forward to onViewClicked, which tells them apart
 * by view id. unbind nulls the image field, removes the four listeners and can be called only
 * once.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class SpringFragment_ViewBinding implements Unbinder {
  private SpringFragment target;

  private View mBlindBoxView;

  private View mProductList1View;

  private View mProductList2View;

  private View mProductList3View;

  @UiThread
  public SpringFragment_ViewBinding(final SpringFragment target, View source) {
    this.target = target;

    View view;
    target.mIvCgj1 = Utils.findRequiredViewAsType(source, R.id.iv_cgj1, "field 'mIvCgj1'", ImageView.class);
    // This view has no target field. It is kept in mBlindBoxView solely so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.blind_box, "method 'onViewClicked'");
    mBlindBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_1, "method 'onViewClicked'");
    mProductList1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_2, "method 'onViewClicked'");
    mProductList2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_3, "method 'onViewClicked'");
    mProductList3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpringFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCgj1 = null;

    mBlindBoxView.setOnClickListener(null);
    mBlindBoxView = null;
    mProductList1View.setOnClickListener(null);
    mProductList1View = null;
    mProductList2View.setOnClickListener(null);
    mProductList2View = null;
    mProductList3View.setOnClickListener(null);
    mProductList3View = null;
  }
}
