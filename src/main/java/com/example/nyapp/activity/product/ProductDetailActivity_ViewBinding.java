/*
 * Looks up the product detail screen's views by resource id and stores 58 of them in fields of
 * ProductDetailActivity. It also attaches a debouncing click listener to 19 views, and each
 * listener forwards the click to the activity's single onViewClicked(View) handler. The
 * constructor does all the lookups and wiring at once, under a root view that must already hold
 * the inflated layout. unbind() reverses that work: it nulls the activity fields, detaches each
 * listener and drops this object's own view references. Call the constructor once and unbind() at
 * most once per instance.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;
import com.example.nyapp.view.MyScrollView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep the returned object and release every
 * binding with one call. Adding a bound view means adding a lookup in the constructor and a
 * matching clear in unbind(); forgetting the second leaves a stale reference.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() then sets it to null, and that null
   * is also the guard against a second unbind.
   */
  private ProductDetailActivity target;

  /**
   * Holds every view that got a click listener, including the nine whose views are never stored on
   * the activity. unbind() can only detach those listeners through these references. Each field is
   * written exactly once in the constructor and cleared once in unbind().
   */
  private View btnCountDownView;
  private View llDiscountPackageView;
  private View llDiscountPackageContentView;
  private View tvPromotionMoreView;
  private View tvMinusView;
  private View tvDetailNumView;
  private View tvAddressView;
  private View tvFullProView;
  private View tvRetailProView;
  private View ivShareView;
  private View tvRebateCloseView;
  private View layoutBackView;
  private View rlTopShoppingcarView;
  private View rlBottomShoppingcarView;
  private View btnShopingcarView;
  private View btnGoumaiView;
  private View rlKefuView;
  private View tvAddView;
  private View tvCallView;

  /**
   * Uses the window's decor view as the search root, so a lookup can find any view in the window.
   * Run it only after the activity has set its content view; otherwise the first required lookup
   * (rl_title) fails and construction aborts with an exception.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Every lookup below is required, so a single missing id or
   * wrong view type stops the constructor part-way. When that happens the activity is left with
   * some fields set and no Unbinder returned.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // One scratch variable, reused for each view that needs both a field assignment and a
    // listener, or only a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not a
    // RelativeLayout. The quoted description goes into that exception's message, which is the main
    // clue when a layout change breaks binding.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mViewBarLinear = Utils.findRequiredView(source, R.id.view_barLinear, "field 'mViewBarLinear'");
    target.mTvTopDot = Utils.findRequiredViewAsType(source, R.id.tv_top_dot, "field 'mTvTopDot'", TextView.class);
    target.mTvBottomDot = Utils.findRequiredViewAsType(source, R.id.tv_bottom_dot, "field 'mTvBottomDot'", TextView.class);
    target.mLlProductBottom = Utils.findRequiredViewAsType(source, R.id.ll_product_bottom, "field 'mLlProductBottom'", LinearLayout.class);
    target.mTvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_H, "field 'mTvTimeH'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    // The description names both the field and the handler. A missing btn_count_down is then
    // reported as breaking both bindings.
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'mBtnCountDown' and method 'onViewClicked'");
    // castView checks that the already-found view is a Button. On a type mismatch it throws with
    // the same id and description, rather than letting a ClassCastException surface later.
    target.mBtnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'mBtnCountDown'", Button.class);
    // Kept so unbind() can remove the listener set on the next line.
    btnCountDownView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables its
    // shared flag. Two fast taps, even on two different views here, therefore reach onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each anonymous listener holds the activity
        // until unbind() detaches it. p0 is the clicked view, the only thing that tells
        // onViewClicked which of the 19 sources fired.
        target.onViewClicked(p0);
      }
    });
    target.mLlProductBottomSecKill = Utils.findRequiredViewAsType(source, R.id.ll_product_bottom_sec_kill, "field 'mLlProductBottomSecKill'", LinearLayout.class);
    target.mRlSnapUpRules = Utils.findRequiredViewAsType(source, R.id.rl_snap_up_rules, "field 'mRlSnapUpRules'", RelativeLayout.class);
    target.mRlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottomView, "field 'mRlBottomView'", RelativeLayout.class);
    target.mTvSnapUpRules = Utils.findRequiredViewAsType(source, R.id.tv_snap_up_rules, "field 'mTvSnapUpRules'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRebateAd = Utils.findRequiredViewAsType(source, R.id.iv_rebateAd, "field 'mIvRebateAd'", ImageView.class);
    target.mRlRebateAd = Utils.findRequiredViewAsType(source, R.id.rl_rebateAd, "field 'mRlRebateAd'", RelativeLayout.class);
    target.mVpProductDetail = Utils.findRequiredViewAsType(source, R.id.vp_product_detail, "field 'mVpProductDetail'", ViewPager.class);
    target.mViewSpecial = Utils.findRequiredView(source, R.id.view_special, "field 'mViewSpecial'");
    target.mTvVpSelectedPosition = Utils.findRequiredViewAsType(source, R.id.tv_vpSelectedPosition, "field 'mTvVpSelectedPosition'", TextView.class);
    target.mTvVpAllPosition = Utils.findRequiredViewAsType(source, R.id.tv_vpAllPosition, "field 'mTvVpAllPosition'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_product_name_icon, "field 'mTvProductNameIcon'", TextView.class);
    target.mTvProductNameYsIcon = Utils.findRequiredViewAsType(source, R.id.tv_product_name_ys_i, "field 'mTvProductNameYsIcon'", ImageView.class);
    target.mTvProductNameYsText = Utils.findRequiredViewAsType(source, R.id.tv_product_name_ys_t, "field 'mTvProductNameYsText'", TextView.class);
    target.mTvDiscountPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_discountPackageNum, "field 'mTvDiscountPackageNum'", TextView.class);
    // The package row (ll_discountPackage) and its content row (ll_discountPackageContent, next)
    // get separate listeners that call the same handler. A tap on either arrives with a different
    // p0.
    view = Utils.findRequiredView(source, R.id.ll_discountPackage, "field 'mLlDiscountPackage' and method 'onViewClicked'");
    target.mLlDiscountPackage = Utils.castView(view, R.id.ll_discountPackage, "field 'mLlDiscountPackage'", LinearLayout.class);
    llDiscountPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discountPackageContent, "field 'mLlDiscountPackageContent' and method 'onViewClicked'");
    target.mLlDiscountPackageContent = Utils.castView(view, R.id.ll_discountPackageContent, "field 'mLlDiscountPackageContent'", LinearLayout.class);
    llDiscountPackageContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDiscountPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPackagePrice, "field 'mTvDiscountPackagePrice'", TextView.class);
    target.mTvEconomize = Utils.findRequiredViewAsType(source, R.id.tv_economize, "field 'mTvEconomize'", TextView.class);
    // Both RecyclerViews are only located and cast here; adapters and layout managers are not set
    // in this class.
    target.mRcySpecification = Utils.findRequiredViewAsType(source, R.id.rcy_specification, "field 'mRcySpecification'", RecyclerView.class);
    target.mRcyPromotion = Utils.findRequiredViewAsType(source, R.id.rcy_promotion, "field 'mRcyPromotion'", RecyclerView.class);
    // The first clickable view that is a TextView. From here on, every clickable view is bound
    // with the same four steps: find, cast, remember and listen.
    view = Utils.findRequiredView(source, R.id.tv_promotion_more, "field 'mTvPromotionMore' and method 'onViewClicked'");
    target.mTvPromotionMore = Utils.castView(view, R.id.tv_promotion_more, "field 'mTvPromotionMore'", TextView.class);
    tvPromotionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'mLlPromotion'", LinearLayout.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvFactoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_factory_price, "field 'mTvFactoryPrice'", TextView.class);
    target.mTvFactoryPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_factoryPriceTitle, "field 'mTvFactoryPriceTitle'", TextView.class);
    target.mTvFactoryPriceUtil = Utils.findRequiredViewAsType(source, R.id.tv_factoryPriceUtil, "field 'mTvFactoryPriceUtil'", TextView.class);
    // The minus control (tv_minus), the number display (tv_detail_num, next) and tv_add (further
    // down) are all routed to onViewClicked. tv_add gets only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'mTvMinus' and method 'onViewClicked'");
    target.mTvMinus = Utils.castView(view, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_num, "field 'mTvDetailNum' and method 'onViewClicked'");
    target.mTvDetailNum = Utils.castView(view, R.id.tv_detail_num, "field 'mTvDetailNum'", TextView.class);
    tvDetailNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_is_available, "field 'mTvIsAvailable'", TextView.class);
    target.mTvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tv_delivery_place, "field 'mTvDeliveryPlace'", TextView.class);
    target.mLlIsAvailable = Utils.findRequiredViewAsType(source, R.id.ll_is_available, "field 'mLlIsAvailable'", LinearLayout.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mTvManufactureName = Utils.findRequiredViewAsType(source, R.id.tv_manufactureName, "field 'mTvManufactureName'", TextView.class);
    target.mTvRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_RegistrationNumber, "field 'mTvRegistrationNumber'", TextView.class);
    target.mTvApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_ApprovalNumber, "field 'mTvApprovalNumber'", TextView.class);
    target.mTvStandardNumber = Utils.findRequiredViewAsType(source, R.id.tv_StandardNumber, "field 'mTvStandardNumber'", TextView.class);
    target.mTvDosageform = Utils.findRequiredViewAsType(source, R.id.tv_Dosageform, "field 'mTvDosageform'", TextView.class);
    target.mTvToxicityInstruction = Utils.findRequiredViewAsType(source, R.id.tv_ToxicityInstruction, "field 'mTvToxicityInstruction'", TextView.class);
    target.mLlParamContent = Utils.findRequiredViewAsType(source, R.id.ll_paramContent, "field 'mLlParamContent'", LinearLayout.class);
    // tv_address is a clickable TextView, and it is also stored so the activity can update its
    // text.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast target is MyScrollView rather than a framework scroll view, so the layout must
    // declare exactly that class, or a subclass of it, under sv_group.
    target.mSvGroup = Utils.findRequiredViewAsType(source, R.id.sv_group, "field 'mSvGroup'", MyScrollView.class);
    target.mIvRetail = Utils.findRequiredViewAsType(source, R.id.iv_retail, "field 'mIvRetail'", ImageView.class);
    // The WebView is only located here; its settings and content are left to the activity.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // tv_fullPro and tv_retailPro (next) are bound identically. Both are stored as fields and both
    // forward to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_fullPro, "field 'mTvFullPro' and method 'onViewClicked'");
    target.mTvFullPro = Utils.castView(view, R.id.tv_fullPro, "field 'mTvFullPro'", TextView.class);
    tvFullProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retailPro, "field 'mTvRetailPro' and method 'onViewClicked'");
    target.mTvRetailPro = Utils.castView(view, R.id.tv_retailPro, "field 'mTvRetailPro'", TextView.class);
    tvRetailProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is stored but gets no listener here. The back tap is wired on layout_back below.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_top_car is only stored. Taps in that area are bound through rl_top_shoppingcar further
    // down.
    target.mIvTopCar = Utils.findRequiredViewAsType(source, R.id.iv_top_car, "field 'mIvTopCar'", ImageView.class);
    // Method-only binding: the description names no field, so the activity never sees this view.
    // The only reference is tvRebateCloseView, used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_rebateClose, "method 'onViewClicked'");
    tvRebateCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end of the constructor, all eight bindings are method-only. Each is found,
    // remembered in its own field of this class and given a listener, with nothing stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_top_shoppingcar and rl_bottom_shoppingcar (next) are two separate views, each with its
    // own listener forwarding to the same handler.
    view = Utils.findRequiredView(source, R.id.rl_top_shoppingcar, "method 'onViewClicked'");
    rlTopShoppingcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_shoppingcar, "method 'onViewClicked'");
    rlBottomShoppingcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_shopingcar and btn_goumai (next) are found as plain Views without a type check, so any
    // view type under those ids is accepted.
    view = Utils.findRequiredView(source, R.id.btn_shopingcar, "method 'onViewClicked'");
    btnShopingcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goumai, "method 'onViewClicked'");
    btnGoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onViewClicked'");
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. If tv_call is missing, every view above is already bound and listening, but
    // the constructor still throws.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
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
    // Read into a local first because the field is nulled two lines later, and the rest of the
    // method still needs the activity to clear its fields.
    ProductDetailActivity target = this.target;
    // A second call finds target null and throws. Callers must unbind each instance exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so a later unbind() call on the same instance is rejected
    // even if clearing below fails part-way.
    this.target = null;

    // All 58 fields set in the constructor are nulled, in the same order. Any activity code that
    // runs after unbind() and touches one of these fields gets a NullPointerException.
    target.mRlTitle = null;
    target.mViewBarLinear = null;
    target.mTvTopDot = null;
    target.mTvBottomDot = null;
    target.mLlProductBottom = null;
    target.mTvTimeH = null;
    target.mTvTimeType = null;
    // Only the field is cleared here. The click listener on this same view is removed separately
    // through btnCountDownView below.
    target.mBtnCountDown = null;
    target.mLlProductBottomSecKill = null;
    target.mRlSnapUpRules = null;
    target.mRlBottomView = null;
    target.mTvSnapUpRules = null;
    target.mTvTitle = null;
    target.mIvRebateAd = null;
    target.mRlRebateAd = null;
    target.mVpProductDetail = null;
    target.mViewSpecial = null;
    target.mTvVpSelectedPosition = null;
    target.mTvVpAllPosition = null;
    target.mTvProductName = null;
    target.mTvProductNameIcon = null;
    target.mTvProductNameYsIcon = null;
    target.mTvProductNameYsText = null;
    target.mTvDiscountPackageNum = null;
    target.mLlDiscountPackage = null;
    target.mLlDiscountPackageContent = null;
    target.mTvDiscountPackagePrice = null;
    target.mTvEconomize = null;
    target.mRcySpecification = null;
    target.mRcyPromotion = null;
    target.mTvPromotionMore = null;
    target.mLlPromotion = null;
    target.mTvCouponPrice = null;
    target.mTvFactoryPrice = null;
    target.mTvFactoryPriceTitle = null;
    target.mTvFactoryPriceUtil = null;
    target.mTvMinus = null;
    target.mTvDetailNum = null;
    target.mTvIsAvailable = null;
    target.mTvDeliveryPlace = null;
    target.mLlIsAvailable = null;
    target.mTvLogistics = null;
    target.mTvManufactureName = null;
    target.mTvRegistrationNumber = null;
    target.mTvApprovalNumber = null;
    target.mTvStandardNumber = null;
    target.mTvDosageform = null;
    target.mTvToxicityInstruction = null;
    target.mLlParamContent = null;
    target.mTvAddress = null;
    target.mSvGroup = null;
    target.mIvRetail = null;
    // Only the activity's reference is dropped. The WebView itself is not stopped or destroyed
    // here.
    target.mWebView = null;
    target.mTvFullPro = null;
    target.mTvRetailPro = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvTopCar = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. Nulling the field then drops this object's own hold on the view. All 19
    // listener views are handled in pairs like this.
    btnCountDownView.setOnClickListener(null);
    btnCountDownView = null;
    llDiscountPackageView.setOnClickListener(null);
    llDiscountPackageView = null;
    llDiscountPackageContentView.setOnClickListener(null);
    llDiscountPackageContentView = null;
    tvPromotionMoreView.setOnClickListener(null);
    tvPromotionMoreView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvDetailNumView.setOnClickListener(null);
    tvDetailNumView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvFullProView.setOnClickListener(null);
    tvFullProView = null;
    tvRetailProView.setOnClickListener(null);
    tvRetailProView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    // Each of the nine views without an activity field is reachable only through this class.
    // Skipping its pair would leave that listener attached for as long as the view hierarchy
    // lives.
    tvRebateCloseView.setOnClickListener(null);
    tvRebateCloseView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    rlTopShoppingcarView.setOnClickListener(null);
    rlTopShoppingcarView = null;
    rlBottomShoppingcarView.setOnClickListener(null);
    rlBottomShoppingcarView = null;
    btnShopingcarView.setOnClickListener(null);
    btnShopingcarView = null;
    btnGoumaiView.setOnClickListener(null);
    btnGoumaiView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    // The last pair mirrors the last lookup in the constructor. After this line, this instance
    // holds no references to views or to the activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
