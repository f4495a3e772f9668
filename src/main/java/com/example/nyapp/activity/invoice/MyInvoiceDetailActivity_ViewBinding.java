/*
 * Binds MyInvoiceDetailActivity to its layout. The constructor looks up twenty views by id and
 * stores each one in a field of the activity. It also wires the back and submit views to the
 * activity's onViewClicked, and keeps those two views itself so unbind can detach their listeners
 * later. Binding needs the activity's content view to be in place already, because every lookup is
 * required. unbind may run only once; a second call throws.
 */
package com.example.nyapp.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyInvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. When it is null, the binding has been cleared, and that is how a repeated
   * unbind is detected.
   */
  private MyInvoiceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back view.
   */
  private View layoutBackView;

  /**
   * Kept only so unbind can remove the click listener set on the submit view.
   */
  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched;
   * the window must already hold the inflated layout.
   */
  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(MyInvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(final MyInvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the field if the id is
    // absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore breaks binding at once, rather than leaving a null to fail later.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtConsigneeName = Utils.findRequiredViewAsType(source, R.id.et_consigneeName, "field 'mEtConsigneeName'", EditText.class);
    target.mEtConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consigneePhone, "field 'mEtConsigneePhone'", EditText.class);
    target.mEtMailingAddress = Utils.findRequiredViewAsType(source, R.id.et_mailingAddress, "field 'mEtMailingAddress'", EditText.class);
    target.mRgInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.rg_invoiceTitle, "field 'mRgInvoiceTitle'", RadioGroup.class);
    target.mRgInvoiceContent = Utils.findRequiredViewAsType(source, R.id.rg_invoiceContent, "field 'mRgInvoiceContent'", RadioGroup.class);
    target.mRgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoiceType, "field 'mRgInvoiceType'", RadioGroup.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'mEtCompanyName'", EditText.class);
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'mLlCompanyName'", LinearLayout.class);
    target.mEtTaxpayerIdentityNum = Utils.findRequiredViewAsType(source, R.id.et_taxpayerIdentityNum, "field 'mEtTaxpayerIdentityNum'", EditText.class);
    target.mLlTaxpayerIdentityNum = Utils.findRequiredViewAsType(source, R.id.ll_taxpayerIdentityNum, "field 'mLlTaxpayerIdentityNum'", LinearLayout.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'mEtBankName'", EditText.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bankName, "field 'mLlBankName'", LinearLayout.class);
    target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'mEtBankNum'", EditText.class);
    target.mLlBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bankNum, "field 'mLlBankNum'", LinearLayout.class);
    target.mEtBusinessLicenseAddress = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseAddress, "field 'mEtBusinessLicenseAddress'", EditText.class);
    target.mLlBusinessLicenseAddress = Utils.findRequiredViewAsType(source, R.id.ll_businessLicenseAddress, "field 'mLlBusinessLicenseAddress'", LinearLayout.class);
    target.mEtRecordPhone = Utils.findRequiredViewAsType(source, R.id.et_recordPhone, "field 'mEtRecordPhone'", EditText.class);
    target.mLlRecordPhone = Utils.findRequiredViewAsType(source, R.id.ll_recordPhone, "field 'mLlRecordPhone'", LinearLayout.class);
    target.mLlInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.ll_invoiceTitle, "field 'mLlInvoiceTitle'", LinearLayout.class);
    // The back and submit views are not stored on the activity. Both send their clicks to the same
    // onViewClicked, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // DebouncingOnClickListener drops taps that come in rapid succession, so a quick double tap
    // does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    MyInvoiceDetailActivity target = this.target;
    // This check runs before anything else, so a second unbind throws instead of touching views
    // that may be gone. target is nulled before the fields are cleared, so the check still holds
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any code in the activity
    // that reads them after unbind gets null.
    target.mTvMoney = null;
    target.mEtConsigneeName = null;
    target.mEtConsigneePhone = null;
    target.mEtMailingAddress = null;
    target.mRgInvoiceTitle = null;
    target.mRgInvoiceContent = null;
    target.mRgInvoiceType = null;
    target.mEtCompanyName = null;
    target.mLlCompanyName = null;
    target.mEtTaxpayerIdentityNum = null;
    target.mLlTaxpayerIdentityNum = null;
    target.mEtBankName = null;
    target.mLlBankName = null;
    target.mEtBankNum = null;
    target.mLlBankNum = null;
    target.mEtBusinessLicenseAddress = null;
    target.mLlBusinessLicenseAddress = null;
    target.mEtRecordPhone = null;
    target.mLlRecordPhone = null;
    target.mLlInvoiceTitle = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners, which reach back to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
