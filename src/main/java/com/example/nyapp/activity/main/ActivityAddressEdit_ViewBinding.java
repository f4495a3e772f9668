/*
 * Binds the address-edit screen's views into fields of an ActivityAddressEdit and sends clicks on
 * the back layout to its onViewClicked. The two-argument constructor looks up each view under the
 * given root and fails if one is missing or has the wrong type. unbind undoes this: it nulls every
 * bound field and detaches the click listener, and it may run only once for each binding.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class ActivityAddressEdit_ViewBinding implements Unbinder {
  private ActivityAddressEdit target;

  private View view7f080313;

  @UiThread
  public ActivityAddressEdit_ViewBinding(ActivityAddressEdit target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddressEdit_ViewBinding(final ActivityAddressEdit target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.addressEditTitle, "field 'titleTextView'", TextView.class);
    target.edtAddReceiverName = Utils.findRequiredViewAsType(source, R.id.edtAddReceiverName, "field 'edtAddReceiverName'", EditText.class);
    target.edtAddReceiverPhone = Utils.findRequiredViewAsType(source, R.id.edtAddReceiverPhone, "field 'edtAddReceiverPhone'", EditText.class);
    target.edtAddReceiverArea = Utils.findRequiredViewAsType(source, R.id.edtAddReceiverArea, "field 'edtAddReceiverArea'", TextView.class);
    target.edtAddReceiverAddress = Utils.findRequiredViewAsType(source, R.id.edtAddReceiverAddress, "field 'edtAddReceiverAddress'", EditText.class);
    target.ivEdtAddressDefault = Utils.findRequiredViewAsType(source, R.id.ivEdtAddressDefault, "field 'ivEdtAddressDefault'", ImageView.class);
    target.tvEdtAddressSave = Utils.findRequiredViewAsType(source, R.id.tvEdtAddressSave, "field 'tvEdtAddressSave'", TextView.class);
    // The layout id is spelled tvEdtAddressdel while the field is tvEdtAddressDel, so both
    // spellings must stay as they are for this lookup to match.
    target.tvEdtAddressDel = Utils.findRequiredViewAsType(source, R.id.tvEdtAddressdel, "field 'tvEdtAddressDel'", TextView.class);
    // The back view is kept in view7f080313 so that unbind can later remove the listener attached
    // here.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f080313 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been dispatched, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddressEdit target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.edtAddReceiverName = null;
    target.edtAddReceiverPhone = null;
    target.edtAddReceiverArea = null;
    target.edtAddReceiverAddress = null;
    target.ivEdtAddressDefault = null;
    target.tvEdtAddressSave = null;
    target.tvEdtAddressDel = null;

    // Removing the listener drops the anonymous class's reference to target.
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
  }
}
