/*
 * Connects a ProductListActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's package-visible fields. It also attaches a
 * debouncing click listener to each clickable view, and every one of these forwards to the
 * activity's single onClick(View). Views that only need a click handler are kept in this object's
 * own fields, because the activity has no field for them. unbind reverses all of this: it nulls
 * the activity fields and detaches every listener. It may be called once only, and the activity
 * must not use the bound fields after it.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.example.nyapp.view.MyFlowLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProductListActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later. The button and
   * layout entries further down have no matching field on the activity at all.
   */
  private View viewIvBackTop;

  private View viewIvUseCoupon;

  private View viewIvBuyCoupon;

  private View viewBtnSearchBack;

  private View viewTvSearch;

  private View viewLlNumSort;

  private View viewLlPriceSort;

  private View viewLlFilter;

  private View viewViewExit;

  private View viewTvExitFilter;

  private View viewBtnReset;

  private View viewBtnConfirm;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window. The content view must already be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    // One variable is reused for each clickable lookup, so the same view object is cast, stored
    // and given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field and appears in that error message.
    target.mEtSearchWord = Utils.findRequiredViewAsType(source, R.id.et_searchWord, "field 'mEtSearchWord'", EditText.class);
    target.mLlSearchWord = Utils.findRequiredViewAsType(source, R.id.ll_searchWord, "field 'mLlSearchWord'", LinearLayout.class);
    target.mRlProListCoupon = Utils.findRequiredViewAsType(source, R.id.rl_proListCoupon, "field 'mRlProListCoupon'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // A view that is both stored and clickable is looked up once and then cast. That way the
    // activity field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    viewIvBackTop = view;
    // While one click is being handled, the debouncing listener drops further clicks until the
    // main thread resets it. A fast double tap therefore reaches onClick only once. Because every
    // listener calls the same onClick, the activity must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlBusiness = Utils.findRequiredViewAsType(source, R.id.fl_business, "field 'mFlBusiness'", MyFlowLayout.class);
    target.mFlPreparation = Utils.findRequiredViewAsType(source, R.id.fl_preparation, "field 'mFlPreparation'", MyFlowLayout.class);
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", MyFlowLayout.class);
    target.mFlSalesType = Utils.findRequiredViewAsType(source, R.id.fl_SalesType, "field 'mFlSalesType'", MyFlowLayout.class);
    target.mFlPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'mFlPrice'", MyFlowLayout.class);
    target.mFlSupplierType = Utils.findRequiredViewAsType(source, R.id.fl_supplier_type, "field 'mFlSupplierType'", MyFlowLayout.class);
    target.mLlFilterPw = Utils.findRequiredViewAsType(source, R.id.ll_filter_pw, "field 'mLlFilterPw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_useCoupon, "field 'mIvUseCoupon' and method 'onClick'");
    target.mIvUseCoupon = Utils.castView(view, R.id.iv_useCoupon, "field 'mIvUseCoupon'", ImageButton.class);
    viewIvUseCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buyCoupon, "field 'mIvBuyCoupon' and method 'onClick'");
    target.mIvBuyCoupon = Utils.castView(view, R.id.iv_buyCoupon, "field 'mIvBuyCoupon'", ImageButton.class);
    viewIvBuyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvNumUp = Utils.findRequiredViewAsType(source, R.id.iv_numUp, "field 'mIvNumUp'", ImageView.class);
    target.mIvNumDown = Utils.findRequiredViewAsType(source, R.id.iv_numDown, "field 'mIvNumDown'", ImageView.class);
    target.mIvPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_priceUp, "field 'mIvPriceUp'", ImageView.class);
    target.mIvPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_priceDown, "field 'mIvPriceDown'", ImageView.class);
    target.mTvSortNum = Utils.findRequiredViewAsType(source, R.id.tv_sortNum, "field 'mTvSortNum'", TextView.class);
    target.mTvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sortPrice, "field 'mTvSortPrice'", TextView.class);
    // From here on, views are bound only for their clicks. No activity field receives them; only
    // this object keeps a reference, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_search_back, "method 'onClick'");
    viewBtnSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_numSort, "method 'onClick'");
    viewLlNumSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_priceSort, "method 'onClick'");
    viewLlPriceSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_exit, "method 'onClick'");
    viewViewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exitFilter, "method 'onClick'");
    viewTvExitFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    ProductListActivity target = this.target;
    // Reading and clearing target first makes a second call fail with IllegalStateException
    // instead of running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any later access from
    // the activity sees null.
    target.mEtSearchWord = null;
    target.mLlSearchWord = null;
    target.mRlProListCoupon = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mIvBackTop = null;
    target.mFlBusiness = null;
    target.mFlPreparation = null;
    target.mFlType = null;
    target.mFlSalesType = null;
    target.mFlPrice = null;
    target.mFlSupplierType = null;
    target.mLlFilterPw = null;
    target.mIvUseCoupon = null;
    target.mIvBuyCoupon = null;
    target.mIvNumUp = null;
    target.mIvNumDown = null;
    target.mIvPriceUp = null;
    target.mIvPriceDown = null;
    target.mTvSortNum = null;
    target.mTvSortPrice = null;

    // The anonymous listeners capture target. Removing them breaks the link from the views back to
    // the activity, and nulling the field releases the view itself.
    viewIvBackTop.setOnClickListener(null);
    viewIvBackTop = null;
    viewIvUseCoupon.setOnClickListener(null);
    viewIvUseCoupon = null;
    viewIvBuyCoupon.setOnClickListener(null);
    viewIvBuyCoupon = null;
    viewBtnSearchBack.setOnClickListener(null);
    viewBtnSearchBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlNumSort.setOnClickListener(null);
    viewLlNumSort = null;
    viewLlPriceSort.setOnClickListener(null);
    viewLlPriceSort = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewViewExit.setOnClickListener(null);
    viewViewExit = null;
    viewTvExitFilter.setOnClickListener(null);
    viewTvExitFilter = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
