/*
 * Binds PayWebActivity's views with ButterKnife: the webView id is cast into mWebView, and a
 * debounced click on layout_back calls onViewClicked. unbind() clears both and drops the listener.
 * A second call throws IllegalStateException because target is already null.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class PayWebActivity_ViewBinding implements Unbinder {
  private PayWebActivity target;

  private View layoutBackView;

  @UiThread
  public PayWebActivity_ViewBinding(PayWebActivity target) {
    // Uses the window's decor view as the root for lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWebActivity_ViewBinding(final PayWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
