/*
 * Binds the views of ChangePasswordActivity with ButterKnife. The three password EditTexts are
 * found and stored in the activity's fields. The back layout and the confirm button are not stored
 * in the activity; they only get debounced listeners that call onViewClicked, and they are kept
 * here so unbind can detach those listeners. unbind may run only once: it nulls the fields and
 * listeners, and a second call throws IllegalStateException.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131231507;

  private View view2131230870;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Resolves ids from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmNewPassword, "field 'mEtConfirmNewPassword'", EditText.class);
    // The description names only the method, because no activity field takes this view. It appears
    // in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, which tells the two views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmChange, "method 'onViewClicked'");
    view2131230870 = view;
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
    ChangePasswordActivity target = this.target;
    // The null check comes before target is cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtConfirmNewPassword = null;

    // Detaches both listeners so the views no longer hold the captured activity.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
  }
}
