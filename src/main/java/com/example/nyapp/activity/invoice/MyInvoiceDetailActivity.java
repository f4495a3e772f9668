/*
 * Collects the invoice request for the orders chosen in MyInvoiceActivity and submits it. initView
 * reads the total and the order ids from the intent and attaches three radio-group listeners.
 * These keep the title label, content code and type code in fields and show or hide the company
 * and bank rows. The submit button runs checkData, which validates the fields for the chosen type,
 * sets mTitleName and, when the user is logged in, asks a new InvoicePresenter to submit.
 * getParams("submit") builds the request map from those fields and the current input, and
 * submitInvoiceResult closes the screen.
 */
package com.example.nyapp.activity.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class MyInvoiceDetailActivity extends BaseActivity implements InvoiceContract.DetailView {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.rg_invoiceTitle)
    RadioGroup mRgInvoiceTitle;
    @BindView(R.id.rg_invoiceContent)
    RadioGroup mRgInvoiceContent;
    @BindView(R.id.rg_invoiceType)
    RadioGroup mRgInvoiceType;
    @BindView(R.id.et_companyName)
    EditText mEtCompanyName;
    @BindView(R.id.et_taxpayerIdentityNum)
    EditText mEtTaxpayerIdentityNum;
    @BindView(R.id.et_mailingAddress)
    EditText mEtMailingAddress;
    @BindView(R.id.et_consigneeName)
    EditText mEtConsigneeName;
    @BindView(R.id.et_consigneePhone)
    EditText mEtConsigneePhone;
    @BindView(R.id.ll_invoiceTitle)
    LinearLayout mLlInvoiceTitle;
    @BindView(R.id.ll_companyName)
    LinearLayout mLlCompanyName;
    @BindView(R.id.ll_taxpayerIdentityNum)
    LinearLayout mLlTaxpayerIdentityNum;
    @BindView(R.id.ll_bankName)
    LinearLayout mLlBankName;
    @BindView(R.id.ll_bankNum)
    LinearLayout mLlBankNum;
    @BindView(R.id.ll_businessLicenseAddress)
    LinearLayout mLlBusinessLicenseAddress;
    @BindView(R.id.ll_recordPhone)
    LinearLayout mLlRecordPhone;
    @BindView(R.id.et_bankName)
    EditText mEtBankName;
    @BindView(R.id.et_bankNum)
    EditText mEtBankNum;
    @BindView(R.id.et_businessLicenseAddress)
    EditText mEtBusinessLicenseAddress;
    @BindView(R.id.et_recordPhone)
    EditText mEtRecordPhone;
    /**
     * Kept as passed from MyInvoiceActivity and sent unchanged as Total_Price and orderIds.
     */
    private String mTotalMoney;
    private String mOrderIds;
    /**
     * Defaults must match the codes the listeners would set, because the listeners only fire when
     * the selection changes. Content 2 is the "明细" choice, and type 1 is any type other than
     * "增值税专用发票". mInvoiceTitle holds the radio label; mTitleName, set by each submit's checks,
     * is the label or, for a company, the company name that is sent as Invoice_Title.
     */
    private String mInvoiceTitle = "个人";
    private String mTitleName;
    private int mInvoiceContent = 2;
    private int mInvoiceText = 1;

    /**
     * 发票抬头的单选变换
     *
     * @param group     单选
     * @param checkedId 按钮id
     */
    private void onInvoiceTitleChanged(RadioGroup group, int checkedId) {
        // The label of the checked button, not checkedId, decides the state, so the layout's
        // labels must match the literals compared here.
        RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
        mInvoiceTitle = radioButton.getText().toString();
        // The "单位" label shows the company name and taxpayer rows; any other label hides them.
        if ("单位".equals(mInvoiceTitle)) {
            mLlCompanyName.setVisibility(View.VISIBLE);
            mLlTaxpayerIdentityNum.setVisibility(View.VISIBLE);
        } else {
            mLlCompanyName.setVisibility(View.GONE);
            mLlTaxpayerIdentityNum.setVisibility(View.GONE);
        }
    }

    /**
     * 发票内容的单选变换
     *
     * @param group     单选
     * @param checkedId 按钮id
     */
    private void onInvoiceContentChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
        String type = radioButton.getText().toString();
        // A label outside these three leaves the previous code in place. The code is sent as
        // Invoice_Type, even though it comes from the content group.
        switch (type) {
            case "农药":
                mInvoiceContent = 1;
                break;
            case "明细":
                mInvoiceContent = 2;
                break;
            case "化肥":
                mInvoiceContent = 3;
                break;
        }
    }

    /**
     * 发票类型的单选变换
     *
     * @param group     单选
     * @param checkedId 按钮id
     */
    private void onInvoiceTypeChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
        String type = radioButton.getText().toString();
        // Code 2 is sent as Invoice_Text. This type hides the title choice and shows every company
        // and bank row, because checkData then requires all of them.
        if ("增值税专用发票".equals(type)) {
            mInvoiceText = 2;
            mLlInvoiceTitle.setVisibility(View.GONE);
            mLlCompanyName.setVisibility(View.VISIBLE);
            mLlTaxpayerIdentityNum.setVisibility(View.VISIBLE);
            mLlBankName.setVisibility(View.VISIBLE);
            mLlBankNum.setVisibility(View.VISIBLE);
            mLlBusinessLicenseAddress.setVisibility(View.VISIBLE);
            mLlRecordPhone.setVisibility(View.VISIBLE);
        } else {
            mInvoiceText = 1;
            mLlInvoiceTitle.setVisibility(View.VISIBLE);
            // Leaving this type restores the company rows from the remembered title label, so a
            // title chosen earlier still applies.
            if ("单位".equals(mInvoiceTitle)) {
                mLlCompanyName.setVisibility(View.VISIBLE);
                mLlTaxpayerIdentityNum.setVisibility(View.VISIBLE);
            } else {
                mLlCompanyName.setVisibility(View.GONE);
                mLlTaxpayerIdentityNum.setVisibility(View.GONE);
            }
            mLlBankName.setVisibility(View.GONE);
            mLlBankNum.setVisibility(View.GONE);
            mLlBusinessLicenseAddress.setVisibility(View.GONE);
            mLlRecordPhone.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_submit, R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                checkData();
                break;
            case R.id.layout_back:
                finish();
                break;
        }
    }

    /**
     * 检测数据
     */
    private void checkData() {
        // Validation stops at the first failing field with a toast; isNext carries that stop past
        // the type-specific block.
        boolean isNext = true;
        String addressStr = mEtMailingAddress.getText().toString();
        String nameStr = mEtConsigneeName.getText().toString();
        String numberStr = mEtConsigneePhone.getText().toString();
        String companyName = mEtCompanyName.getText().toString();
        String taxpayerNum = mEtTaxpayerIdentityNum.getText().toString().trim();
        int length = taxpayerNum.length();
        String bankName = mEtBankName.getText().toString().trim();
        String bankNum = mEtBankNum.getText().toString().trim();
        String businessLicenseAddress = mEtBusinessLicenseAddress.getText().toString().trim();
        String recordPhone = mEtRecordPhone.getText().toString().trim();
        // Reset on each attempt so a company name from an earlier, since-changed choice is not
        // reused.
        mTitleName = mInvoiceTitle;
        // Under type 2, all six company and bank fields are required whatever the title radio
        // says, since its row is hidden.
        if (mInvoiceText == 2) {
            if (companyName.isEmpty()) {
                isNext = false;
                MyToastUtil.showShortMessage("公司名称不可为空");
            } else if (taxpayerNum.isEmpty()) {
                isNext = false;
                MyToastUtil.showShortMessage("纳税人识别号不可为空");
            } else if (bankName.isEmpty()) {
                isNext = false;
                MyToastUtil.showShortMessage("开户行不可为空");
            } else if (bankNum.isEmpty()) {
                isNext = false;
                MyToastUtil.showShortMessage("银行帐号不可为空");
            } else if (businessLicenseAddress.isEmpty()) {
                isNext = false;
                MyToastUtil.showShortMessage("营业执照地址不可为空");
            } else if (recordPhone.isEmpty()) {
                isNext = false;
                MyToastUtil.showShortMessage("工商局备案电话不可为空");
            } else if (length == 15 || length == 18 || length == 20) {
                // Passing replaces the label with the company name as the title to be sent.
                mTitleName = companyName;
            } else {
                isNext = false;
                MyToastUtil.showShortMessage("纳税人识别号必须是 15位数字或18位数字加字母或20位数字加字母");
            }
        } else {
            // For type 1, a personal title needs no company fields and keeps its label as
            // mTitleName.
            if ("单位".equals(mInvoiceTitle)) {
                if (companyName.isEmpty()) {
                    isNext = false;
                    MyToastUtil.showShortMessage("公司名称不可为空");
                } else if (taxpayerNum.isEmpty()) {
                    isNext = false;
                    MyToastUtil.showShortMessage("纳税人识别号不可为空");
                } else if (length == 15 || length == 18 || length == 20) {
                    mTitleName = companyName;
                } else {
                    isNext = false;
                    MyToastUtil.showShortMessage("纳税人识别号必须是 15位数字或18位数字加字母或20位数字加字母");
                }
            }
        }
        if (!isNext) {
            return;
        }
        // The mailing details are checked for every type once the invoice fields have passed.
        if (addressStr.isEmpty()) {
            MyToastUtil.showShortMessage("邮寄地址不可以为空");
        } else if (nameStr.isEmpty()) {
            MyToastUtil.showShortMessage("收货人姓名不可以为空");
        } else if (numberStr.isEmpty()) {
            MyToastUtil.showShortMessage("收货人电话不可以为空");
        } else if (!AccountValidatorUtil.isMobile(numberStr)) {
            MyToastUtil.showShortMessage("手机格式不正确");
        } else if (!LoginUtil.isLogin()) {
            startActivity(new Intent(MyInvoiceDetailActivity.this, LoginActivity.class));
        } else {
            // A fresh presenter is created for each submission, built with this view.
            new InvoicePresenter(this).submitInvoice();
        }
    }

    @Override
    public void submitInvoiceResult() {
        // Closing returns to the order list, whose onResume sets its refreshing state again.
        finish();
    }

    @Override
    public Map<String, String> getParams(String key) {
        Map<String, String> params = new TreeMap<>();
        // Only the "submit" key fills the map; any other key gives an empty TreeMap.
        if ("submit".equals(key)) {
            params.put("orderIds", mOrderIds);
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("Total_Price", mTotalMoney);
            params.put("Receive_Address", mEtMailingAddress.getText().toString());
            params.put("Receive_Name", mEtConsigneeName.getText().toString());
            params.put("Receive_Phone", mEtConsigneePhone.getText().toString());
            params.put("Invoice_Type", String.valueOf(mInvoiceContent));
            params.put("Invoice_Text", String.valueOf(mInvoiceText));
            // Relies on checkData having run first, since only checkData sets mTitleName.
            params.put("Invoice_Title", mTitleName);
            // These taxpayer and bank values are read at call time and sent even when their rows
            // are hidden, in which case they may be empty strings.
            params.put("Taxpayer", mEtTaxpayerIdentityNum.getText().toString().trim());
            params.put("OpeningBank", mEtBankName.getText().toString().trim());
            params.put("AccountNumber", mEtBankNum.getText().toString().trim());
            params.put("BusinessLicense", mEtBusinessLicenseAddress.getText().toString().trim());
            params.put("IndustryGameTel", mEtRecordPhone.getText().toString().trim());
        }
        return params;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Both extras come from MyInvoiceActivity's next-step button, where the total is already
        // formatted to two decimals.
        mTotalMoney = intent.getStringExtra("Total_Money");
        mOrderIds = intent.getStringExtra("OrderIds");
        mTvMoney.setText(MyTextUtils.getString(mTotalMoney, "元"));
        // Until the user changes a group, the field defaults apply; nothing here reads the groups'
        // initial selection.
        mRgInvoiceTitle.setOnCheckedChangeListener((group, checkedId) -> onInvoiceTitleChanged(group, checkedId));
        mRgInvoiceContent.setOnCheckedChangeListener((group, checkedId) -> onInvoiceContentChanged(group, checkedId));
        mRgInvoiceType.setOnCheckedChangeListener((group, checkedId) -> onInvoiceTypeChanged(group, checkedId));
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }
}
