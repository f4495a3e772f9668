/*
 * Binds a DispensingActivity's layout views to the activity's fields and routes their clicks to
 * its onClick method, then undoes both in unbind. The two-argument constructor searches the given
 * root for each view, casts the buttons, titles, text fields and result views into the activity's
 * fields, and installs a debouncing click listener on five views. The back layout gets a listener
 * but no field. The five clickable views are kept here so that unbind can detach their listeners,
 * and unbind may run only once per binding.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class DispensingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is set in the constructor and cleared by unbind, and a null
   * value here means the binding has already been released.
   */
  private DispensingActivity target;

  private View medicationBtView;

  private View addWaterBtView;

  private View diluteBtView;

  private View calculateResetBtView;

  private View layoutBackView;

  @UiThread
  public DispensingActivity_ViewBinding(DispensingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispensingActivity_ViewBinding(final DispensingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so a
    // missing view is reported at bind time instead of at the first click.
    view = Utils.findRequiredView(source, R.id.dispensing_medicationBt, "field 'mMedicationBt' and method 'onClick'");
    target.mMedicationBt = Utils.castView(view, R.id.dispensing_medicationBt, "field 'mMedicationBt'", Button.class);
    medicationBtView = view;
    // Four buttons and the back layout all forward to the same target.onClick, which has to tell
    // them apart by view id. The debouncing listener drops rapid repeat clicks before they reach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispensing_addWaterBt, "field 'mAddWaterBt' and method 'onClick'");
    target.mAddWaterBt = Utils.castView(view, R.id.dispensing_addWaterBt, "field 'mAddWaterBt'", Button.class);
    addWaterBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispensing_diluteBt, "field 'mDiluteBt' and method 'onClick'");
    target.mDiluteBt = Utils.castView(view, R.id.dispensing_diluteBt, "field 'mDiluteBt'", Button.class);
    diluteBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are only assigned to fields and get no listener, so no reference to them is
    // kept for unbind.
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.dispensing_title1, "field 'mTitle1'", TextView.class);
    target.mTextField1 = Utils.findRequiredViewAsType(source, R.id.dispensing_textField1, "field 'mTextField1'", EditText.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.dispensing_title2, "field 'mTitle2'", TextView.class);
    target.mTextField2 = Utils.findRequiredViewAsType(source, R.id.dispensing_textField2, "field 'mTextField2'", EditText.class);
    target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.dispensing_resultTitle, "field 'mResultTitle'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.dispensing_result, "field 'mResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calculateResetBt, "field 'mCalculateResetBt' and method 'onClick'");
    target.mCalculateResetBt = Utils.castView(view, R.id.calculateResetBt, "field 'mCalculateResetBt'", Button.class);
    calculateResetBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout is bound for clicks only, so the activity has no field for it and unbind
    // only detaches its listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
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
    DispensingActivity target = this.target;
    // A second unbind throws here instead of hitting null views below, because the view references
    // are cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled so the activity stops holding these views once the
    // binding is released.
    target.mMedicationBt = null;
    target.mAddWaterBt = null;
    target.mDiluteBt = null;
    target.mTitle1 = null;
    target.mTextField1 = null;
    target.mTitle2 = null;
    target.mTextField2 = null;
    target.mResultTitle = null;
    target.mResult = null;
    target.mCalculateResetBt = null;

    // Removing each listener drops the anonymous listener objects, which capture the activity
    // through the final target parameter.
    medicationBtView.setOnClickListener(null);
    medicationBtView = null;
    addWaterBtView.setOnClickListener(null);
    addWaterBtView = null;
    diluteBtView.setOnClickListener(null);
    diluteBtView = null;
    calculateResetBtView.setOnClickListener(null);
    calculateResetBtView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
