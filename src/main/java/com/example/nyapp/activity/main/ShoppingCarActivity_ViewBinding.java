/*
 * Connects the shopping cart screen's layout to ShoppingCarActivity using ButterKnife. The
 * constructor finds each required view by id, casts it, and stores it in the activity's fields.
 * Five of these views get debounced click listeners that all forward to the activity's single
 * onClick. unbind later nulls those fields and detaches the listeners, and it may run only once
 * per binding.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  /**
   * This field and the four below keep the clickable views (layout_back, tv_edit, cb_all,
   * tv_delete, ll_To_Settlement) so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View view2131296458;

  private View view2131296814;

  private View view2131296390;

  private View view2131296861;

  private View view2131296546;

  /**
   * Searches from the window's decor view, so every id in the activity's window is reachable, and
   * the content view must already be set for the lookups to succeed.
   */
  @UiThread    public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread    public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message ButterKnife raises when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'mLayoutBack' and method 'onClick'");
    target.mLayoutBack = Utils.castView(view, R.id.layout_back, "field 'mLayoutBack'", LinearLayout.class);
    view2131296458 = view;
    // Each listener captures the final target and passes the clicked view through, so the
    // activity's onClick must tell the five sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call, and no extra reference to them
    // is kept.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRcyShoppingCart = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcyShoppingCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onClick'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'mTvTotalPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'mRlBalance'", RelativeLayout.class);
    target.mRlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'mRlSettlement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_To_Settlement, "field 'mLlToSettlement' and method 'onClick'");
    target.mLlToSettlement = Utils.castView(view, R.id.ll_To_Settlement, "field 'mLlToSettlement'", LinearLayout.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selectedNum, "field 'mTvSelectedNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later or repeated unbind fail fast at the
    // check above.
    this.target = null;

    target.mLayoutBack = null;
    target.mTvEdit = null;
    target.mSwipeToLoadLayout = null;
    target.mRcyShoppingCart = null;
    target.mCbAll = null;
    target.mTvTotalPrices = null;
    target.mTvDelete = null;
    target.mRlBalance = null;
    target.mRlSettlement = null;
    target.mLlToSettlement = null;
    target.mTvSelectedNum = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer keep it reachable.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
