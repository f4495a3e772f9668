/*
 * Binds the views of a CGJActivity layout to the activity's fields and routes taps on eleven of
 * them to its single onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks each view up by id under a source view, checks its class and stores it on the
 * target. For every clickable view it also keeps its own reference, so the listener can be
 * detached later. unbind reverses both steps by nulling every target field set here and removing
 * every listener, after which the binding cannot be used again.
 */
package com.example.nyapp.activity.cgj;

import android.view.View;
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
import com.example.nyapp.view.CountdownTextView;

public class CGJActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared first in unbind; a null value here marks the binding
   * as already released.
   */
  private CGJActivity target;

  /**
   * The countdown-slot and image references below are kept only so unbind can detach their click
   * listeners; the typed fields on the target are cleared separately.
   */
  private View mRlCgjCountdown1View;

  private View mRlCgjCountdown2View;

  private View mRlCgjCountdown3View;

  private View mRlCgjCountdown4View;

  private View mRlCgjCountdown5View;

  private View mIvCgj3View;

  private View mIvCgj4View;

  private View mIvCgj5View;

  /**
   * The back, refresh and search views have no field on the target, so these three references are
   * the only handle unbind has on their listeners.
   */
  private View mLayoutBackView;

  private View mIvRefreshView;

  private View mLlHomeSearchView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set;
   * otherwise each required lookup finds nothing and throws.
   */
  @UiThread
  public CGJActivity_ViewBinding(CGJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGJActivity_ViewBinding(final CGJActivity target, View source) {
    this.target = target;

    View view;
    // Plain bindings only need a typed lookup: they store the view on the target and attach no
    // behavior.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mIvCgjBg1 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_bg1, "field 'mIvCgjBg1'", ImageView.class);
    target.mTvCgjCountdownTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle1, "field 'mTvCgjCountdownTitle1'", TextView.class);
    target.mCtvCgjCountdownTime1 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime1, "field 'mCtvCgjCountdownTime1'", CountdownTextView.class);
    target.mLlCgjCountdown1 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown1, "field 'mLlCgjCountdown1'", LinearLayout.class);
    target.mIvCgjCountdownProPic1 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic1, "field 'mIvCgjCountdownProPic1'", ImageView.class);
    target.mTvCgjCountdownProName1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName1, "field 'mTvCgjCountdownProName1'", TextView.class);
    // Slot one alone binds this second name text and has no spec or price views, while slots two
    // to five each bind spec and price but no second name.
    target.mTvCgjCountdownProNameStr1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProNameStr1, "field 'mTvCgjCountdownProNameStr1'", TextView.class);
    // Clickable views are looked up untyped first because the same view fills the RelativeLayout
    // field and also receives the listener; castView then enforces the type.
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown1, "field 'mRlCgjCountdown1' and method 'onViewClicked'");
    target.mRlCgjCountdown1 = Utils.castView(view, R.id.rl_cgj_Countdown1, "field 'mRlCgjCountdown1'", RelativeLayout.class);
    mRlCgjCountdown1View = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view funnels into the same
    // onViewClicked, so the activity has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCgjCountdownProPic2 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic2, "field 'mIvCgjCountdownProPic2'", ImageView.class);
    target.mTvCgjCountdownProName2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName2, "field 'mTvCgjCountdownProName2'", TextView.class);
    target.mTvCgjCountdownProSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec2, "field 'mTvCgjCountdownProSpec2'", TextView.class);
    target.mTvCgjCountdownProPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice2, "field 'mTvCgjCountdownProPrice2'", TextView.class);
    target.mTvCgjCountdownTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle2, "field 'mTvCgjCountdownTitle2'", TextView.class);
    target.mCtvCgjCountdownTime2 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime2, "field 'mCtvCgjCountdownTime2'", CountdownTextView.class);
    target.mLlCgjCountdown2 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown2, "field 'mLlCgjCountdown2'", LinearLayout.class);
    // Slots two to five repeat slot one's pattern, a typed field plus a kept reference plus a
    // listener, so a change to one slot's wiring must be copied to all five.
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown2, "field 'mRlCgjCountdown2' and method 'onViewClicked'");
    target.mRlCgjCountdown2 = Utils.castView(view, R.id.rl_cgj_Countdown2, "field 'mRlCgjCountdown2'", RelativeLayout.class);
    mRlCgjCountdown2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCgjCountdownProPic3 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic3, "field 'mIvCgjCountdownProPic3'", ImageView.class);
    target.mTvCgjCountdownProName3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName3, "field 'mTvCgjCountdownProName3'", TextView.class);
    target.mTvCgjCountdownProSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec3, "field 'mTvCgjCountdownProSpec3'", TextView.class);
    target.mTvCgjCountdownProPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice3, "field 'mTvCgjCountdownProPrice3'", TextView.class);
    target.mTvCgjCountdownTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle3, "field 'mTvCgjCountdownTitle3'", TextView.class);
    target.mCtvCgjCountdownTime3 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime3, "field 'mCtvCgjCountdownTime3'", CountdownTextView.class);
    target.mLlCgjCountdown3 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown3, "field 'mLlCgjCountdown3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown3, "field 'mRlCgjCountdown3' and method 'onViewClicked'");
    target.mRlCgjCountdown3 = Utils.castView(view, R.id.rl_cgj_Countdown3, "field 'mRlCgjCountdown3'", RelativeLayout.class);
    mRlCgjCountdown3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCgjCountdownProPic4 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic4, "field 'mIvCgjCountdownProPic4'", ImageView.class);
    target.mTvCgjCountdownProName4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName4, "field 'mTvCgjCountdownProName4'", TextView.class);
    target.mTvCgjCountdownProSpec4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec4, "field 'mTvCgjCountdownProSpec4'", TextView.class);
    target.mTvCgjCountdownProPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice4, "field 'mTvCgjCountdownProPrice4'", TextView.class);
    target.mTvCgjCountdownTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle4, "field 'mTvCgjCountdownTitle4'", TextView.class);
    target.mCtvCgjCountdownTime4 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime4, "field 'mCtvCgjCountdownTime4'", CountdownTextView.class);
    target.mLlCgjCountdown4 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown4, "field 'mLlCgjCountdown4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown4, "field 'mRlCgjCountdown4' and method 'onViewClicked'");
    target.mRlCgjCountdown4 = Utils.castView(view, R.id.rl_cgj_Countdown4, "field 'mRlCgjCountdown4'", RelativeLayout.class);
    mRlCgjCountdown4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCgjCountdownProPic5 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic5, "field 'mIvCgjCountdownProPic5'", ImageView.class);
    target.mTvCgjCountdownProName5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName5, "field 'mTvCgjCountdownProName5'", TextView.class);
    target.mTvCgjCountdownProSpec5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec5, "field 'mTvCgjCountdownProSpec5'", TextView.class);
    target.mTvCgjCountdownProPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice5, "field 'mTvCgjCountdownProPrice5'", TextView.class);
    target.mTvCgjCountdownTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle5, "field 'mTvCgjCountdownTitle5'", TextView.class);
    target.mCtvCgjCountdownTime5 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime5, "field 'mCtvCgjCountdownTime5'", CountdownTextView.class);
    target.mLlCgjCountdown5 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown5, "field 'mLlCgjCountdown5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown5, "field 'mRlCgjCountdown5' and method 'onViewClicked'");
    target.mRlCgjCountdown5 = Utils.castView(view, R.id.rl_cgj_Countdown5, "field 'mRlCgjCountdown5'", RelativeLayout.class);
    mRlCgjCountdown5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The images iv_cgj3, iv_cgj4 and iv_cgj5 are each bound both as an ImageView field and as a
    // click source, with the two RecyclerView fields set between them.
    view = Utils.findRequiredView(source, R.id.iv_cgj3, "field 'mIvCgj3' and method 'onViewClicked'");
    target.mIvCgj3 = Utils.castView(view, R.id.iv_cgj3, "field 'mIvCgj3'", ImageView.class);
    mIvCgj3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRcyCgjHotSale = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_hotSale, "field 'mRcyCgjHotSale'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cgj4, "field 'mIvCgj4' and method 'onViewClicked'");
    target.mIvCgj4 = Utils.castView(view, R.id.iv_cgj4, "field 'mIvCgj4'", ImageView.class);
    mIvCgj4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRcyCgjSpecial = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_Special, "field 'mRcyCgjSpecial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cgj5, "field 'mIvCgj5' and method 'onViewClicked'");
    target.mIvCgj5 = Utils.castView(view, R.id.iv_cgj5, "field 'mIvCgj5'", ImageView.class);
    mIvCgj5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The swipe layout is bound as a field only; no listener is attached to it here.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // From here views are bound for clicks only and the target gets no field for them, so this
    // binding alone holds them.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    mIvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homeSearch, "method 'onViewClicked'");
    mLlHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CGJActivity target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the guard above still holds for any later call.
    this.target = null;

    // Nulling the fields releases the activity's references to its views. The list mirrors the
    // constructor's typed assignments one for one, so adding a binding means adding a line here
    // too.
    target.mLlRefresh = null;
    target.mIvCgjBg1 = null;
    target.mTvCgjCountdownTitle1 = null;
    target.mCtvCgjCountdownTime1 = null;
    target.mLlCgjCountdown1 = null;
    target.mIvCgjCountdownProPic1 = null;
    target.mTvCgjCountdownProName1 = null;
    target.mTvCgjCountdownProNameStr1 = null;
    target.mRlCgjCountdown1 = null;
    target.mIvCgjCountdownProPic2 = null;
    target.mTvCgjCountdownProName2 = null;
    target.mTvCgjCountdownProSpec2 = null;
    target.mTvCgjCountdownProPrice2 = null;
    target.mTvCgjCountdownTitle2 = null;
    target.mCtvCgjCountdownTime2 = null;
    target.mLlCgjCountdown2 = null;
    target.mRlCgjCountdown2 = null;
    target.mIvCgjCountdownProPic3 = null;
    target.mTvCgjCountdownProName3 = null;
    target.mTvCgjCountdownProSpec3 = null;
    target.mTvCgjCountdownProPrice3 = null;
    target.mTvCgjCountdownTitle3 = null;
    target.mCtvCgjCountdownTime3 = null;
    target.mLlCgjCountdown3 = null;
    target.mRlCgjCountdown3 = null;
    target.mIvCgjCountdownProPic4 = null;
    target.mTvCgjCountdownProName4 = null;
    target.mTvCgjCountdownProSpec4 = null;
    target.mTvCgjCountdownProPrice4 = null;
    target.mTvCgjCountdownTitle4 = null;
    target.mCtvCgjCountdownTime4 = null;
    target.mLlCgjCountdown4 = null;
    target.mRlCgjCountdown4 = null;
    target.mIvCgjCountdownProPic5 = null;
    target.mTvCgjCountdownProName5 = null;
    target.mTvCgjCountdownProSpec5 = null;
    target.mTvCgjCountdownProPrice5 = null;
    target.mTvCgjCountdownTitle5 = null;
    target.mCtvCgjCountdownTime5 = null;
    target.mLlCgjCountdown5 = null;
    target.mRlCgjCountdown5 = null;
    target.mIvCgj3 = null;
    target.mRcyCgjHotSale = null;
    target.mIvCgj4 = null;
    target.mRcyCgjSpecial = null;
    target.mIvCgj5 = null;
    target.mSwipeToLoadLayout = null;

    // Removing each listener drops the anonymous listener's hold on the target activity. Each
    // reference is nulled right after, so this binding keeps no views either; every one of them
    // must have been bound, or the call here would fail.
    mRlCgjCountdown1View.setOnClickListener(null);
    mRlCgjCountdown1View = null;
    mRlCgjCountdown2View.setOnClickListener(null);
    mRlCgjCountdown2View = null;
    mRlCgjCountdown3View.setOnClickListener(null);
    mRlCgjCountdown3View = null;
    mRlCgjCountdown4View.setOnClickListener(null);
    mRlCgjCountdown4View = null;
    mRlCgjCountdown5View.setOnClickListener(null);
    mRlCgjCountdown5View = null;
    mIvCgj3View.setOnClickListener(null);
    mIvCgj3View = null;
    mIvCgj4View.setOnClickListener(null);
    mIvCgj4View = null;
    mIvCgj5View.setOnClickListener(null);
    mIvCgj5View = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mIvRefreshView.setOnClickListener(null);
    mIvRefreshView = null;
    mLlHomeSearchView.setOnClickListener(null);
    mLlHomeSearchView = null;
  }
}
