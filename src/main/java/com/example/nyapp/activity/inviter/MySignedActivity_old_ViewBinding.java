/*
 * Connects MySignedActivity_old to its layout. The constructor looks up each required view by id
 * inside the source view and stores it in the activity's matching field. It also attaches
 * debouncing click listeners to the back, share and invite-count views, and each listener forwards
 * the tapped view to onViewClicked. Those three views are kept so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package com.example.nyapp.activity.inviter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MySignedActivity_old_ViewBinding implements Unbinder {
  private MySignedActivity_old target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other two view fields
   * serve the same purpose.
   */
  private View view7f080313;

  private View view7f0806ec;

  private View view7f0804e5;

  @UiThread
  public MySignedActivity_old_ViewBinding(MySignedActivity_old target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignedActivity_old_ViewBinding(final MySignedActivity_old target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_inviteNum, "field 'mTvInviteNum'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'mTvInvitationCode'", TextView.class);
    target.mLlInvitee = Utils.findRequiredViewAsType(source, R.id.ll_invitee, "field 'mLlInvitee'", LinearLayout.class);
    target.mTvEffectInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_effectInviteNum, "field 'mTvEffectInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f080313 = view;
    // DebouncingOnClickListener lets one click through and drops rapid repeats, so onViewClicked
    // is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inviteShare, "method 'onViewClicked'");
    view7f0806ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inviteNum, "method 'onViewClicked'");
    view7f0804e5 = view;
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
    MySignedActivity_old target = this.target;
    // target is nulled on the first call, so a second call reaches this throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTotalAmount = null;
    target.mTvInviteNum = null;
    target.mTvDeposit = null;
    target.mIvImg = null;
    target.mTvInvitationCode = null;
    target.mLlInvitee = null;
    target.mTvEffectInviteNum = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
    view7f0806ec.setOnClickListener(null);
    view7f0806ec = null;
    view7f0804e5.setOnClickListener(null);
    view7f0804e5 = null;
  }
}
