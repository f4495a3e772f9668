/*
 * Connects CrowdFundingActivity to its layout. The constructor looks up the title text, title bar
 * and WebView by id, stores them in the activity's fields and sends debounced clicks on the back
 * layout to onViewClicked. unbind reverses this by clearing those fields and the listener.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class CrowdFundingActivity_ViewBinding implements Unbinder {
  private CrowdFundingActivity target;

  private View viewLayoutBack;

  @UiThread
  public CrowdFundingActivity_ViewBinding(CrowdFundingActivity target) {
    // With no view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdFundingActivity_ViewBinding(final CrowdFundingActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    viewLayoutBack = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdFundingActivity target = this.target;
    // unbind may run only once. A second call throws, because target has already been cleared to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mWebView = null;

    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
