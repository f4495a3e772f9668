/*
 * Binds the views of FindPassword1Activity with ButterKnife. The user-name and code EditTexts are
 * found and stored in the activity's fields. The code image is stored as a field and also made
 * clickable. The back layout and the next button get click listeners only. All three clickable
 * views use debounced listeners that call onViewClicked, and they are kept here so unbind can
 * remove those listeners. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class FindPassword1Activity_ViewBinding implements Unbinder {
  private FindPassword1Activity target;

  private View view2131231401;

  private View view2131231507;

  private View view2131230882;

  @UiThread
  public FindPassword1Activity_ViewBinding(FindPassword1Activity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword1Activity_ViewBinding(final FindPassword1Activity target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both the mIvCode field and its listener, so a click on the image also
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout and the next button have no field in the activity; the views found here
    // exist only as click targets.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onViewClicked, which has to tell them apart by the id of the
        // View it receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassword1Activity target = this.target;
    // The guard comes before target is cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtCode = null;
    target.mIvCode = null;

    // Clears the listeners of all three clickable views so they stop holding the activity.
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
