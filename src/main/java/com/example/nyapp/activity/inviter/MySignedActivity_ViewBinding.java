/*
 * Connects MySignedActivity to its inflated views. It looks up the QR ImageView and the two
 * TextViews into the activity's fields. It routes clicks on the image, back layout, share text,
 * invite list and invite orders to onViewClicked(View), passing on the clicked view so the switch
 * can tell them apart. Each clickable view is kept in a field so that unbind can remove its
 * listener. unbind nulls the fields and listeners and throws if it is called a second time.
 */
package com.example.nyapp.activity.inviter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MySignedActivity_ViewBinding implements Unbinder {
  private MySignedActivity target;

  private View ivImgView;

  private View layoutBackView;

  private View tvInviteShareView;

  private View inviteListView;

  private View inviteOrdersView;

  @UiThread
  public MySignedActivity_ViewBinding(MySignedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignedActivity_ViewBinding(final MySignedActivity target, View source) {
    this.target = target;

    View view;
    // iv_img is both a field and a click target, so it is found once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    ivImgView = view;
    // Each debouncing listener ignores a click that comes right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing view or one of another type fails here with a message naming the field.
    target.mInviterNum = Utils.findRequiredViewAsType(source, R.id.inviter_num, "field 'mInviterNum'", TextView.class);
    target.mInviterNumP = Utils.findRequiredViewAsType(source, R.id.invite_num_p, "field 'mInviterNumP'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inviteShare, "method 'onViewClicked'");
    tvInviteShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_list, "method 'onViewClicked'");
    inviteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_orders, "method 'onViewClicked'");
    inviteOrdersView = view;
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
    MySignedActivity target = this.target;
    // This guard makes unbind usable once; target is cleared just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from using views after unbind.
    target.mIvImg = null;
    target.mInviterNum = null;
    target.mInviterNumP = null;

    // Clearing each listener drops the reference it holds back to the activity.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvInviteShareView.setOnClickListener(null);
    tvInviteShareView = null;
    inviteListView.setOnClickListener(null);
    inviteListView = null;
    inviteOrdersView.setOnClickListener(null);
    inviteOrdersView = null;
  }
}
