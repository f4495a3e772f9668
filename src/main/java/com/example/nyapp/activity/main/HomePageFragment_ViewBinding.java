/*
 * Binds the home page fragment's views from an inflated layout into the fragment's fields, and
 * wires thirteen clickable views to the fragment's single onClick handler. The constructor looks
 * up each view by resource id in the source hierarchy, checks its type, and stores it on the
 * target. For each clickable view it also keeps its own reference, so that unbind can later detach
 * the listener. unbind reverses all of this: it clears every field on the target, removes each
 * listener and drops the target reference. It may run only once per binding.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.FrameLayout;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.view.MyScrollView;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release every
 * binding through the one unbind call once its view hierarchy is no longer in use.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment whose fields are filled in; unbind sets it to null, and that null is
   * how a second unbind call is detected and rejected.
   */
  private HomePageFragment target;

  /**
   * Kept only for unbind: the fragment's field holds the same view cast to LinearLayout, but the
   * listener must be removed through a reference this class still owns after the target's fields
   * are cleared.
   */
  private View homeSearchView;

  /**
   * This and the following eleven View fields follow the same pattern as homeSearchView, giving
   * thirteen listener holders in all; each is set in the constructor and both detached and nulled
   * in unbind.
   */
  private View bannerView;

  private View couponView;

  private View backTopView;

  private View rebateCloseView;

  private View homeHot1View;

  private View homeHot2View;

  private View homeHot3View;

  private View homeHot4View;

  private View homeBig1View;

  private View homeBig2View;

  private View homeBig3View;

  private View homeBig4View;

  /**
   * Must run on the UI thread with a source hierarchy that contains every id below; a missing id
   * or a view of the wrong class makes the Butter Knife lookup throw, and the error names the
   * field from the description string.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Lookups run in a fixed order, so if one fails, the fields assigned before it stay set on the
    // target while the rest stay unset.
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    // One local is reused for each clickable view, because such a view needs both a typed field on
    // the target and an untyped reference for listener removal.
    View view;
    // The description names both the field and the onClick method, so a failed lookup reports that
    // the view is needed for binding and for click handling.
    view = Utils.findRequiredView(source, R.id.ll_homeSearch, "field 'mLlHomeSearch' and method 'onClick'");
    // castView checks the already-found view against LinearLayout instead of searching the
    // hierarchy a second time.
    target.mLlHomeSearch = Utils.castView(view, R.id.ll_homeSearch, "field 'mLlHomeSearch'", LinearLayout.class);
    homeSearchView = view;
    // The anonymous listener captures the final target parameter, so the view keeps a path to the
    // fragment until unbind clears the listener. Every clickable view forwards the clicked view
    // itself, and onClick must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener routes clicks through doClick and drops extra clicks that arrive
      // before its posted reset runs, so a quick double tap reaches onClick once.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlHomeTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'mLlHomeTitle'", LinearLayout.class);
    // Bound without a type check, so the layout may use any View subclass for this id.
    target.mViewTopBar = Utils.findRequiredView(source, R.id.view_topBar, "field 'mViewTopBar'");
    target.mViewHomeTitleLinear = Utils.findRequiredView(source, R.id.view_home_title_linear, "field 'mViewHomeTitleLinear'");
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The scroll view is found under the id swipe_target rather than an id matching its field
    // name, so renaming that id in the layout breaks this lookup.
    target.mSvHome = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSvHome'", MyScrollView.class);
    target.mVpHomePage = Utils.findRequiredViewAsType(source, R.id.vp_HomePage, "field 'mVpHomePage'", ViewPager.class);
    target.mLlVpPoint = Utils.findRequiredViewAsType(source, R.id.ll_VpPoint, "field 'mLlVpPoint'", LinearLayout.class);
    target.mRcyNavigate = Utils.findRequiredViewAsType(source, R.id.rcy_Navigate, "field 'mRcyNavigate'", RecyclerView.class);
    // The banner image is both a typed field and a click source; its container, rl_Banner, is
    // bound after it as a plain RelativeLayout with no listener.
    view = Utils.findRequiredView(source, R.id.iv_Banner, "field 'mIvBanner' and method 'onClick'");
    target.mIvBanner = Utils.castView(view, R.id.iv_Banner, "field 'mIvBanner'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_Banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mRcyHomeProduct = Utils.findRequiredViewAsType(source, R.id.rcy_home_product, "field 'mRcyHomeProduct'", RecyclerView.class);
    target.mRcyHomeProductHot = Utils.findRequiredViewAsType(source, R.id.rcy_home_product_hot, "field 'mRcyHomeProductHot'", RecyclerView.class);
    // Coupon image, wired the same way as the search bar, with the ImageView type checked by
    // castView.
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'mIvCoupon' and method 'onClick'");
    target.mIvCoupon = Utils.castView(view, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlHomeHot = Utils.findRequiredViewAsType(source, R.id.fl_home_hot, "field 'mFlHomeHot'", FrameLayout.class);
    // The field name mflHomeBig uses a lowercase f, unlike mFlHomeHot; the description string
    // repeats it exactly, so error messages match the real field.
    target.mflHomeBig = Utils.findRequiredViewAsType(source, R.id.fl_home_big, "field 'mflHomeBig'", FrameLayout.class);
    target.mBigHomeList = Utils.findRequiredViewAsType(source, R.id.recyclerView_big, "field 'mBigHomeList'", RecyclerView.class);
    target.mRlHomeProducts = Utils.findRequiredViewAsType(source, R.id.rl_home_products, "field 'mRlHomeProducts'", RelativeLayout.class);
    target.mRcyWorkstation = Utils.findRequiredViewAsType(source, R.id.rcy_workstation, "field 'mRcyWorkstation'", RecyclerView.class);
    target.mFlHomeWorkstation = Utils.findRequiredViewAsType(source, R.id.fl_home_workstation, "field 'mFlHomeWorkstation'", FrameLayout.class);
    target.mTvWorkstationName = Utils.findRequiredViewAsType(source, R.id.tv_workstationName, "field 'mTvWorkstationName'", TextView.class);
    // The back-to-top image sends its clicks to the same onClick as every other clickable view
    // here, so that handler must treat this view's id on its own.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rebate ad image is bound without a listener; of the three rebate views, only the close
    // text view below takes clicks.
    target.mIvRebateAd = Utils.findRequiredViewAsType(source, R.id.iv_rebateAd, "field 'mIvRebateAd'", ImageView.class);
    // The close control is a TextView and not an image; castView checks for TextView, so the
    // layout must keep that type.
    view = Utils.findRequiredView(source, R.id.tv_rebateClose, "field 'mTvRebateClose' and method 'onClick'");
    target.mTvRebateClose = Utils.castView(view, R.id.tv_rebateClose, "field 'mTvRebateClose'", TextView.class);
    rebateCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlRebateAd = Utils.findRequiredViewAsType(source, R.id.rl_rebateAd, "field 'mRlRebateAd'", RelativeLayout.class);
    // The first hot product card: an image and four text fields are bound, then the card's
    // RelativeLayout container is made clickable. Cards 2 to 4 repeat this exact block with a
    // different suffix.
    target.mIvHomeHotImg1 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img1, "field 'mIvHomeHotImg1'", ImageView.class);
    target.mTvHomeHotProName1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName1, "field 'mTvHomeHotProName1'", TextView.class);
    target.mTvHomeHotProSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec1, "field 'mTvHomeHotProSpec1'", TextView.class);
    target.mTvHomeHotProPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice1, "field 'mTvHomeHotProPrice1'", TextView.class);
    target.mTvHomeHotProUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit1, "field 'mTvHomeHotProUnit1'", TextView.class);
    // The click is attached to the whole card container and not to its image or text, so taps on
    // any child that does not take clicks itself land here.
    view = Utils.findRequiredView(source, R.id.rl_home_hot1, "field 'mRlHomeHot1' and method 'onClick'");
    target.mRlHomeHot1 = Utils.castView(view, R.id.rl_home_hot1, "field 'mRlHomeHot1'", RelativeLayout.class);
    homeHot1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second hot card, identical in structure to the first.
    target.mIvHomeHotImg2 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img2, "field 'mIvHomeHotImg2'", ImageView.class);
    target.mTvHomeHotProName2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName2, "field 'mTvHomeHotProName2'", TextView.class);
    target.mTvHomeHotProSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec2, "field 'mTvHomeHotProSpec2'", TextView.class);
    target.mTvHomeHotProPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice2, "field 'mTvHomeHotProPrice2'", TextView.class);
    target.mTvHomeHotProUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit2, "field 'mTvHomeHotProUnit2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_hot2, "field 'mRlHomeHot2' and method 'onClick'");
    target.mRlHomeHot2 = Utils.castView(view, R.id.rl_home_hot2, "field 'mRlHomeHot2'", RelativeLayout.class);
    homeHot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third hot card, identical in structure to the first.
    target.mIvHomeHotImg3 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img3, "field 'mIvHomeHotImg3'", ImageView.class);
    target.mTvHomeHotProName3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName3, "field 'mTvHomeHotProName3'", TextView.class);
    target.mTvHomeHotProSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec3, "field 'mTvHomeHotProSpec3'", TextView.class);
    target.mTvHomeHotProPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice3, "field 'mTvHomeHotProPrice3'", TextView.class);
    target.mTvHomeHotProUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit3, "field 'mTvHomeHotProUnit3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_hot3, "field 'mRlHomeHot3' and method 'onClick'");
    target.mRlHomeHot3 = Utils.castView(view, R.id.rl_home_hot3, "field 'mRlHomeHot3'", RelativeLayout.class);
    homeHot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourth hot card; its container is the last of the four homeHot listener holders.
    target.mIvHomeHotImg4 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img4, "field 'mIvHomeHotImg4'", ImageView.class);
    target.mTvHomeHotProName4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName4, "field 'mTvHomeHotProName4'", TextView.class);
    target.mTvHomeHotProSpec4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec4, "field 'mTvHomeHotProSpec4'", TextView.class);
    target.mTvHomeHotProPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice4, "field 'mTvHomeHotProPrice4'", TextView.class);
    target.mTvHomeHotProUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit4, "field 'mTvHomeHotProUnit4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_hot4, "field 'mRlHomeHot4' and method 'onClick'");
    target.mRlHomeHot4 = Utils.castView(view, R.id.rl_home_hot4, "field 'mRlHomeHot4'", RelativeLayout.class);
    homeHot4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The big product cards follow the hot card pattern, but each binds one more unit text view
    // before its container.
    target.mIvHomeBigImg1 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img1, "field 'mIvHomeBigImg1'", ImageView.class);
    target.mTvHomeBigProName1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName1, "field 'mTvHomeBigProName1'", TextView.class);
    target.mTvHomeBigProSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec1, "field 'mTvHomeBigProSpec1'", TextView.class);
    target.mTvHomeBigProPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice1, "field 'mTvHomeBigProPrice1'", TextView.class);
    target.mTvHomeBigProUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit1, "field 'mTvHomeBigProUnit1'", TextView.class);
    // A second unit field whose suffix is 1 followed by the card number, giving 11, 12, 13 and 14
    // for cards 1 to 4, and not a card eleven.
    target.mTvHomeBigProUnit11 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit11, "field 'mTvHomeBigProUnit11'", TextView.class);
    // As with the hot cards, the container takes the click and is also kept in homeBig1View for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_home_big1, "field 'mRlHomeBig1' and method 'onClick'");
    target.mRlHomeBig1 = Utils.castView(view, R.id.rl_home_big1, "field 'mRlHomeBig1'", RelativeLayout.class);
    homeBig1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second big card, same six text and image bindings plus a clickable container.
    target.mIvHomeBigImg2 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img2, "field 'mIvHomeBigImg2'", ImageView.class);
    target.mTvHomeBigProName2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName2, "field 'mTvHomeBigProName2'", TextView.class);
    target.mTvHomeBigProSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec2, "field 'mTvHomeBigProSpec2'", TextView.class);
    target.mTvHomeBigProPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice2, "field 'mTvHomeBigProPrice2'", TextView.class);
    target.mTvHomeBigProUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit2, "field 'mTvHomeBigProUnit2'", TextView.class);
    target.mTvHomeBigProUnit12 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit12, "field 'mTvHomeBigProUnit12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_big2, "field 'mRlHomeBig2' and method 'onClick'");
    target.mRlHomeBig2 = Utils.castView(view, R.id.rl_home_big2, "field 'mRlHomeBig2'", RelativeLayout.class);
    homeBig2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third big card, same layout as the others.
    target.mIvHomeBigImg3 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img3, "field 'mIvHomeBigImg3'", ImageView.class);
    target.mTvHomeBigProName3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName3, "field 'mTvHomeBigProName3'", TextView.class);
    target.mTvHomeBigProSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec3, "field 'mTvHomeBigProSpec3'", TextView.class);
    target.mTvHomeBigProPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice3, "field 'mTvHomeBigProPrice3'", TextView.class);
    target.mTvHomeBigProUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit3, "field 'mTvHomeBigProUnit3'", TextView.class);
    target.mTvHomeBigProUnit13 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit13, "field 'mTvHomeBigProUnit13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_big3, "field 'mRlHomeBig3' and method 'onClick'");
    target.mRlHomeBig3 = Utils.castView(view, R.id.rl_home_big3, "field 'mRlHomeBig3'", RelativeLayout.class);
    homeBig3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourth big card; its container completes the thirteen click sources.
    target.mIvHomeBigImg4 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img4, "field 'mIvHomeBigImg4'", ImageView.class);
    target.mTvHomeBigProName4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName4, "field 'mTvHomeBigProName4'", TextView.class);
    target.mTvHomeBigProSpec4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec4, "field 'mTvHomeBigProSpec4'", TextView.class);
    target.mTvHomeBigProPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice4, "field 'mTvHomeBigProPrice4'", TextView.class);
    target.mTvHomeBigProUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit4, "field 'mTvHomeBigProUnit4'", TextView.class);
    target.mTvHomeBigProUnit14 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit14, "field 'mTvHomeBigProUnit14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_big4, "field 'mRlHomeBig4' and method 'onClick'");
    target.mRlHomeBig4 = Utils.castView(view, R.id.rl_home_big4, "field 'mRlHomeBig4'", RelativeLayout.class);
    homeBig4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eight special views are bound as plain Views with no type check and no listener, so any
    // view class at these ids is accepted.
    target.mViewSpecial1 = Utils.findRequiredView(source, R.id.view_special1, "field 'mViewSpecial1'");
    target.mViewSpecial2 = Utils.findRequiredView(source, R.id.view_special2, "field 'mViewSpecial2'");
    target.mViewSpecial3 = Utils.findRequiredView(source, R.id.view_special3, "field 'mViewSpecial3'");
    target.mViewSpecial4 = Utils.findRequiredView(source, R.id.view_special4, "field 'mViewSpecial4'");
    target.mViewBigSpecial1 = Utils.findRequiredView(source, R.id.view_big_special1, "field 'mViewBigSpecial1'");
    target.mViewBigSpecial2 = Utils.findRequiredView(source, R.id.view_big_special2, "field 'mViewBigSpecial2'");
    target.mViewBigSpecial3 = Utils.findRequiredView(source, R.id.view_big_special3, "field 'mViewBigSpecial3'");
    target.mViewBigSpecial4 = Utils.findRequiredView(source, R.id.view_big_special4, "field 'mViewBigSpecial4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the instance field can be cleared first, while the
    // fields are still reached through the local copy.
    HomePageFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once for
    // each constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so a call made while that work is still running also
    // sees the binding as released.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no references to the
    // old views and any later use of a field yields null.
    target.mLlMore = null;
    target.mLlHomeSearch = null;
    target.mLlHomeTitle = null;
    target.mViewTopBar = null;
    target.mViewHomeTitleLinear = null;
    target.mSwipeToLoadLayout = null;
    target.mSvHome = null;
    target.mVpHomePage = null;
    target.mLlVpPoint = null;
    target.mRcyNavigate = null;
    target.mIvBanner = null;
    target.mRlBanner = null;
    target.mRcyHomeProduct = null;
    target.mRcyHomeProductHot = null;
    target.mIvCoupon = null;
    target.mFlHomeHot = null;
    target.mflHomeBig = null;
    target.mBigHomeList = null;
    target.mRlHomeProducts = null;
    target.mRcyWorkstation = null;
    target.mFlHomeWorkstation = null;
    target.mTvWorkstationName = null;
    target.mIvBackTop = null;
    target.mIvRebateAd = null;
    target.mTvRebateClose = null;
    target.mRlRebateAd = null;
    target.mIvHomeHotImg1 = null;
    target.mTvHomeHotProName1 = null;
    target.mTvHomeHotProSpec1 = null;
    target.mTvHomeHotProPrice1 = null;
    target.mTvHomeHotProUnit1 = null;
    target.mRlHomeHot1 = null;
    target.mIvHomeHotImg2 = null;
    target.mTvHomeHotProName2 = null;
    target.mTvHomeHotProSpec2 = null;
    target.mTvHomeHotProPrice2 = null;
    target.mTvHomeHotProUnit2 = null;
    target.mRlHomeHot2 = null;
    target.mIvHomeHotImg3 = null;
    target.mTvHomeHotProName3 = null;
    target.mTvHomeHotProSpec3 = null;
    target.mTvHomeHotProPrice3 = null;
    target.mTvHomeHotProUnit3 = null;
    target.mRlHomeHot3 = null;
    target.mIvHomeHotImg4 = null;
    target.mTvHomeHotProName4 = null;
    target.mTvHomeHotProSpec4 = null;
    target.mTvHomeHotProPrice4 = null;
    target.mTvHomeHotProUnit4 = null;
    target.mRlHomeHot4 = null;
    target.mIvHomeBigImg1 = null;
    target.mTvHomeBigProName1 = null;
    target.mTvHomeBigProSpec1 = null;
    target.mTvHomeBigProPrice1 = null;
    target.mTvHomeBigProUnit1 = null;
    target.mTvHomeBigProUnit11 = null;
    target.mRlHomeBig1 = null;
    target.mIvHomeBigImg2 = null;
    target.mTvHomeBigProName2 = null;
    target.mTvHomeBigProSpec2 = null;
    target.mTvHomeBigProPrice2 = null;
    target.mTvHomeBigProUnit2 = null;
    target.mTvHomeBigProUnit12 = null;
    target.mRlHomeBig2 = null;
    target.mIvHomeBigImg3 = null;
    target.mTvHomeBigProName3 = null;
    target.mTvHomeBigProSpec3 = null;
    target.mTvHomeBigProPrice3 = null;
    target.mTvHomeBigProUnit3 = null;
    target.mTvHomeBigProUnit13 = null;
    target.mRlHomeBig3 = null;
    target.mIvHomeBigImg4 = null;
    target.mTvHomeBigProName4 = null;
    target.mTvHomeBigProSpec4 = null;
    target.mTvHomeBigProPrice4 = null;
    target.mTvHomeBigProUnit4 = null;
    target.mTvHomeBigProUnit14 = null;
    target.mRlHomeBig4 = null;
    target.mViewSpecial1 = null;
    target.mViewSpecial2 = null;
    target.mViewSpecial3 = null;
    target.mViewSpecial4 = null;
    target.mViewBigSpecial1 = null;
    target.mViewBigSpecial2 = null;
    target.mViewBigSpecial3 = null;
    target.mViewBigSpecial4 = null;

    // Each listener closure holds the target, so removing them breaks the path from the views back
    // to the fragment; the null checks are skipped because a finished constructor has set all
    // thirteen holders.
    homeSearchView.setOnClickListener(null);
    // Nulling the holder as well drops this object's own reference to the view, leaving nothing
    // here that keeps the hierarchy reachable.
    homeSearchView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    backTopView.setOnClickListener(null);
    backTopView = null;
    rebateCloseView.setOnClickListener(null);
    rebateCloseView = null;
    // The four hot card containers are released in the same order in which the constructor bound
    // them.
    homeHot1View.setOnClickListener(null);
    homeHot1View = null;
    homeHot2View.setOnClickListener(null);
    homeHot2View = null;
    homeHot3View.setOnClickListener(null);
    homeHot3View = null;
    homeHot4View.setOnClickListener(null);
    homeHot4View = null;
    // The four big card containers come last; once they are released, the binding holds no views,
    // listeners or target.
    homeBig1View.setOnClickListener(null);
    homeBig1View = null;
    homeBig2View.setOnClickListener(null);
    homeBig2View = null;
    homeBig3View.setOnClickListener(null);
    homeBig3View = null;
    homeBig4View.setOnClickListener(null);
    homeBig4View = null;
  }
}
