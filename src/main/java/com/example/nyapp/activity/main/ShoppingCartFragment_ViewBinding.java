/*
 * Wires the shopping cart fragment's views to its fields and its click handling. The constructor
 * looks up twelve views by id inside the given root view and stores each one in the matching
 * target field. Four of them (edit, select all, delete and settle) also get a debounced click
 * listener, and each listener forwards the click to the fragment's single onClick method. Those
 * four views are kept in this object as well, so that unbind can detach their listeners after it
 * has nulled every target field. Unbind may run only once for each binding.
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

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the binding as already released.
   */
  private ShoppingCartFragment target;

  /**
   * Held only so that unbind can remove the click listener attached to it. The three view fields
   * below serve the same purpose.
   */
  private View mTvEditView;

  private View mCbAllView;

  private View mTvDeleteView;

  private View mLlToSettlementView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field description if the id is absent
    // from the layout, so every id here must exist in the inflated view.
    target.mViewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'mViewBar'");
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mLayoutBack'", LinearLayout.class);
    // The view is fetched untyped first because it serves both the field and the click binding. It
    // is then cast once for the field.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    mTvEditView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled after
    // the previous one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is looked up by the id swipe_target, not by an id matching the field name.
    target.mRcyShoppingCart = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcyShoppingCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onClick'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    mCbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'mTvTotalPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    mTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'mRlBalance'", RelativeLayout.class);
    target.mRlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'mRlSettlement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_To_Settlement, "field 'mLlToSettlement' and method 'onClick'");
    target.mLlToSettlement = Utils.castView(view, R.id.ll_To_Settlement, "field 'mLlToSettlement'", LinearLayout.class);
    mLlToSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selectedNum, "field 'mTvSelectedNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBar = null;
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

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener objects.
    mTvEditView.setOnClickListener(null);
    mTvEditView = null;
    mCbAllView.setOnClickListener(null);
    mCbAllView = null;
    mTvDeleteView.setOnClickListener(null);
    mTvDeleteView = null;
    mLlToSettlementView.setOnClickListener(null);
    mLlToSettlementView = null;
  }
}
