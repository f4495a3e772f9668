/*
 * Sends clicks on the back button of CrowdfundingActivity to its onClick, which cancels the
 * countdown and closes the screen. unbind removes the listener and can run only once; a second
 * call throws IllegalStateException.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class CrowdfundingActivity_ViewBinding implements Unbinder {
  private CrowdfundingActivity target;

  private View layoutBackView;

  @UiThread
  public CrowdfundingActivity_ViewBinding(CrowdfundingActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdfundingActivity_ViewBinding(final CrowdfundingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming onClick if the layout has no layout_back view.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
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
    CrowdfundingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
