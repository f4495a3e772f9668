/*
 * Connects NYFragment to its layout through ButterKnife. The constructor looks up each required
 * view in the given root by id, casts it and stores it in a field of the fragment. Nine views also
 * get a debouncing click listener that forwards to the fragment's single onClick(View), which must
 * tell the views apart by id. Each clickable view is also kept here so that unbind() can later
 * detach its listener after clearing the fragment's view fields. A binding can be unbound only
 * once.
 */
package com.example.nyapp.activity.main;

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

public class NYFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private NYFragment target;

  /**
   * Each click* field holds a view that has a listener, including views the fragment has no field
   * for, so unbind() can remove that listener.
   */
  private View clickTvNetWork;

  private View clickTvWithDrawDeposit;

  private View clickIvSignIn;

  private View clickLlSetting;

  private View clickTvLogin;

  private View clickRlUnPayment;

  private View clickRlUnDelivery;

  private View clickRlUnReceiving;

  private View clickRlAllOrder;

  /**
   * Must run on the UI thread with source already inflated; any id below that is missing makes the
   * ButterKnife lookup throw, and the quoted description names the field or method in that error.
   */
  @UiThread
  public NYFragment_ViewBinding(final NYFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view must be both cast into a field and given a
    // listener.
    View view;
    target.mLlUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_unLogin, "field 'mLlUnLogin'", LinearLayout.class);
    target.mIvLoginHead = Utils.findRequiredViewAsType(source, R.id.iv_login_head, "field 'mIvLoginHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_myBalance, "field 'mTvMyBalance'", TextView.class);
    target.mTvMyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_myEarnings, "field 'mTvMyEarnings'", TextView.class);
    target.mrlMyEarnings = Utils.findRequiredViewAsType(source, R.id.Rl_myEarnings, "field 'mrlMyEarnings'", RelativeLayout.class);
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.mRcyNyItem = Utils.findRequiredViewAsType(source, R.id.rcy_ny_item, "field 'mRcyNyItem'", RecyclerView.class);
    target.mTvUnPayment = Utils.findRequiredViewAsType(source, R.id.tv_unPayment, "field 'mTvUnPayment'", TextView.class);
    target.mTvUnReceiving = Utils.findRequiredViewAsType(source, R.id.tv_unReceiving, "field 'mTvUnReceiving'", TextView.class);
    // Clickable views are found untyped first, then cast, so the same reference can be kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_NetWork, "field 'mTvNetWork' and method 'onClick'");
    target.mTvNetWork = Utils.castView(view, R.id.tv_NetWork, "field 'mTvNetWork'", TextView.class);
    clickTvNetWork = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so at most one of a burst reaches
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawDeposit, "field 'mTvWithDrawDeposit' and method 'onClick'");
    target.mTvWithDrawDeposit = Utils.castView(view, R.id.tv_withdrawDeposit, "field 'mTvWithDrawDeposit'", TextView.class);
    clickTvWithDrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'mIvSignIn' and method 'onClick'");
    target.mIvSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'mIvSignIn'", ImageView.class);
    clickIvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewUnLoginTopBar = Utils.findRequiredView(source, R.id.view_unLoginTopBar, "field 'mViewUnLoginTopBar'");
    target.mViewLoginTopBar = Utils.findRequiredView(source, R.id.view_loginTopBar, "field 'mViewLoginTopBar'");
    target.mViewSettingTopBar = Utils.findRequiredView(source, R.id.view_settingTopBar, "field 'mViewSettingTopBar'");
    // These five views are only needed for their clicks, so they are stored here but never
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    clickLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    clickTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unPayment, "method 'onClick'");
    clickRlUnPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unDelivery, "method 'onClick'");
    clickRlUnDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unReceiving, "method 'onClick'");
    clickRlUnReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allOrder, "method 'onClick'");
    clickRlAllOrder = view;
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
    // Copied to a local so the field can be cleared before the fragment's fields are reset.
    NYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind() fails the null check above.
    this.target = null;

    // Nulling the view fields keeps the fragment from holding on to a destroyed view tree.
    target.mLlUnLogin = null;
    target.mIvLoginHead = null;
    target.mTvUserName = null;
    target.mTvIdentity = null;
    target.mTvMyBalance = null;
    target.mTvMyEarnings = null;
    target.mrlMyEarnings = null;
    target.mLlLogin = null;
    target.mRcyNyItem = null;
    target.mTvUnPayment = null;
    target.mTvUnReceiving = null;
    target.mTvNetWork = null;
    target.mTvWithDrawDeposit = null;
    target.mSwipeToLoadLayout = null;
    target.mIvSignIn = null;
    target.mViewUnLoginTopBar = null;
    target.mViewLoginTopBar = null;
    target.mViewSettingTopBar = null;

    // Detaching the listeners drops the anonymous classes' hold on target; each click field is
    // non-null here because the constructor sets them all.
    clickTvNetWork.setOnClickListener(null);
    clickTvNetWork = null;
    clickTvWithDrawDeposit.setOnClickListener(null);
    clickTvWithDrawDeposit = null;
    clickIvSignIn.setOnClickListener(null);
    clickIvSignIn = null;
    clickLlSetting.setOnClickListener(null);
    clickLlSetting = null;
    clickTvLogin.setOnClickListener(null);
    clickTvLogin = null;
    clickRlUnPayment.setOnClickListener(null);
    clickRlUnPayment = null;
    clickRlUnDelivery.setOnClickListener(null);
    clickRlUnDelivery = null;
    clickRlUnReceiving.setOnClickListener(null);
    clickRlUnReceiving = null;
    clickRlAllOrder.setOnClickListener(null);
    clickRlAllOrder = null;
  }
}
