/*
 * Wires TryOutActivity's list, background and empty-state image fields and a back-control click
 * handler to views found in its layout, then releases them again. The constructor does all lookups
 * at once; unbind clears the fields and the listener, and a second unbind throws.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class TryOutActivity_ViewBinding implements Unbinder {
  private TryOutActivity target;

  private View layoutBackView;

  @UiThread
  public TryOutActivity_ViewBinding(TryOutActivity target) {
    // The decor view covers the whole window, so call this only after the content view is set,
    // because each required lookup throws if its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryOutActivity_ViewBinding(final TryOutActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.try_out_list, "field 'mListView'", ListView.class);
    target.mBgImageView = Utils.findRequiredViewAsType(source, R.id.try_out_bg, "field 'mBgImageView'", ImageView.class);
    target.mEmptyImageView = Utils.findRequiredViewAsType(source, R.id.try_out_empty_bg, "field 'mEmptyImageView'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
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
    TryOutActivity target = this.target;
    // A null target means bindings were already cleared, so target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBgImageView = null;
    target.mEmptyImageView = null;

    // Removing the listener keeps the view from holding a reference to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
