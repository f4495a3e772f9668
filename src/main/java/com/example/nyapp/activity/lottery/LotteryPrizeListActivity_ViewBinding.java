/*
 * Connects LotteryPrizeListActivity's annotated fields and back-button handler to views found
 * under a root view. With no root given, the activity window's decor view is used. The swipe views
 * are looked up as optional, so they may stay null, while the rl_next and layout_back views are
 * looked up as required. unbind clears the fields and the click listener, and it may run only
 * once.
 */
package com.example.nyapp.activity.lottery;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class LotteryPrizeListActivity_ViewBinding implements Unbinder {
  private LotteryPrizeListActivity target;

  private View viewLayoutBack;

  @UiThread
  public LotteryPrizeListActivity_ViewBinding(LotteryPrizeListActivity target) {
    // The single-argument form searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryPrizeListActivity_ViewBinding(final LotteryPrizeListActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is absent from the layout.
    target.mSwipeTarget = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // A required lookup fails with an exception that names the field when the view is missing.
    target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    viewLayoutBack = view;
    // A debouncing listener drops rapid repeat taps before forwarding the click to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryPrizeListActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mRlNext = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
