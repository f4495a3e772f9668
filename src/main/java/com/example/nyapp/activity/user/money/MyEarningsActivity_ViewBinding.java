/*
 * Binds the views of MyEarningsActivity with ButterKnife. The constructor looks up each required
 * view under the source root and stores it in a field of the activity. It gives four of those
 * views debounced click listeners, and all four forward to target.onClick. The four clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once after binding: it nulls every bound field and listener, and a second
 * call throws IllegalStateException.
 */
package com.example.nyapp.activity.user.money;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyEarningsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The same applies to the
   * three view fields below.
   */
  private View view2131231507;

  private View view2131230863;

  private View view2131230862;

  private View view2131230857;

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    // Searches from the window's decor view, so ids are resolved across the whole activity window.
    // The content view must already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlNoEarnings = Utils.findRequiredViewAsType(source, R.id.ll_NoEarnings, "field 'mLlNoEarnings'", LinearLayout.class);
    target.mTvTodayEarnings = Utils.findRequiredViewAsType(source, R.id.tv_todayEarnings, "field 'mTvTodayEarnings'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    target.mTvAllEarnings = Utils.findRequiredViewAsType(source, R.id.tv_allEarnings, "field 'mTvAllEarnings'", TextView.class);
    target.mTvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_cashOut, "field 'mTvCashOut'", TextView.class);
    target.mTvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'mTvFreeze'", TextView.class);
    target.mTvUnCashOut = Utils.findRequiredViewAsType(source, R.id.tv_unCashOut, "field 'mTvUnCashOut'", TextView.class);
    target.mTvNowCashOut = Utils.findRequiredViewAsType(source, R.id.tv_nowCashOut, "field 'mTvNowCashOut'", TextView.class);
    target.mTvCashedEnter = Utils.findRequiredViewAsType(source, R.id.tv_cashedEnter, "field 'mTvCashedEnter'", TextView.class);
    target.mRcyEarnings = Utils.findRequiredViewAsType(source, R.id.rcy_earnings, "field 'mRcyEarnings'", RecyclerView.class);
    target.mLlEarnings = Utils.findRequiredViewAsType(source, R.id.ll_Earnings, "field 'mLlEarnings'", LinearLayout.class);
    // A view that is both a field and a click target is found once. It is then cast for the field,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'mLayoutBack' and method 'onClick'");
    target.mLayoutBack = Utils.castView(view, R.id.layout_back, "field 'mLayoutBack'", LinearLayout.class);
    view2131231507 = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has run
    // on the main thread. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so the activity has to tell the views
        // apart by the View it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_banding, "field 'mBtnBanding' and method 'onClick'");
    target.mBtnBanding = Utils.castView(view, R.id.btn_banding, "field 'mBtnBanding'", Button.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_EarningsRule, "field 'mBtnEarningsRule' and method 'onClick'");
    target.mBtnEarningsRule = Utils.castView(view, R.id.btn_EarningsRule, "field 'mBtnEarningsRule'", Button.class);
    view2131230857 = view;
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
    MyEarningsActivity target = this.target;
    // A binding can be cleared only once: the null check comes before target is nulled, so a
    // second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this constructor filled, so the activity stops holding these views after
    // unbind.
    target.mTvContent = null;
    target.mLlNoEarnings = null;
    target.mTvTodayEarnings = null;
    target.mTvAllMoney = null;
    target.mTvAllEarnings = null;
    target.mTvCashOut = null;
    target.mTvFreeze = null;
    target.mTvUnCashOut = null;
    target.mTvNowCashOut = null;
    target.mTvCashedEnter = null;
    target.mRcyEarnings = null;
    target.mLlEarnings = null;
    target.mLayoutBack = null;
    target.mBtnBanding = null;
    target.mBtnBack = null;
    target.mBtnEarningsRule = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, since
    // each listener captures target.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
  }
}
