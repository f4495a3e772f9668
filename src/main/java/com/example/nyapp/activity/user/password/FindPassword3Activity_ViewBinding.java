/*
 * Binds FindPassword3Activity's new-password and confirm-password fields and sends clicks on the
 * back area and the next button to its onViewClicked through debouncing listeners. The binding is
 * built on the UI thread after the layout is set, with lookups starting from the decor view.
 * unbind clears the activity's two fields and then detaches both listeners, and it may run only
 * once.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class FindPassword3Activity_ViewBinding implements Unbinder {
  private FindPassword3Activity target;

  private View layoutBackView;

  private View btnNextView;

  @UiThread
  public FindPassword3Activity_ViewBinding(FindPassword3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword3Activity_ViewBinding(final FindPassword3Activity target, View source) {
    this.target = target;

    View view;
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmNewPassword, "field 'mEtConfirmNewPassword'", EditText.class);
    // Views bound only for clicks are not stored on the activity; they are kept in this binding
    // solely so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    FindPassword3Activity target = this.target;
    // Nulling target before clearing means a repeated unbind throws instead of touching the views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtConfirmNewPassword = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
