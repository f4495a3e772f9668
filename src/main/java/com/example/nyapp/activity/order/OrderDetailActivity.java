/*
 * Shows the details of one order: initView reads the order id from the launching intent, then
 * creates an OrderDetailPresenter and asks it to load the data. The view methods implemented from
 * OrderDetailContract.View show and hide a loading dialog, supply request parameters through
 * getParams and receive the loaded order in setOrderDetailData. That method fills the header
 * texts, hides each fee row whose amount is zero, computes the amount to pay and inflates one row
 * per product into mLlContent. Tapping a product row opens ProductDetailActivity for that product,
 * and the back button closes the screen.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyOrderDetailBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    @BindView(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_addDate)
    TextView mTvAddDate;
    @BindView(R.id.tv_receivingName)
    TextView mTvReceivingName;
    @BindView(R.id.tv_receivingPhone)
    TextView mTvReceivingPhone;
    @BindView(R.id.tv_receivingAddress)
    TextView mTvReceivingAddress;
    @BindView(R.id.tv_payType)
    TextView mTvPayType;
    @BindView(R.id.tv_invoiceType)
    TextView mTvInvoiceType;
    @BindView(R.id.tv_Message)
    TextView mTvMessage;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.tv_logisticsMoney)
    TextView mTvLogisticsMoney;
    @BindView(R.id.rl_logisticsMoney)
    RelativeLayout mRlLogisticsMoney;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.rl__couponMoney)
    RelativeLayout mRlCouponMoney;
    @BindView(R.id.tv_DiscountMoney)
    TextView mTvDiscountMoney;
    @BindView(R.id.rl_discount)
    RelativeLayout mRlDiscount;
    @BindView(R.id.tv_allPayMoney)
    TextView mTvAllPayMoney;
    @BindView(R.id.tv_assisting_amount)
    TextView mTvAssistingAmount;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    /**
     * Order id taken from the intent extra "id", or 0 when the extra is absent; getParams sends it
     * as "orderId".
     */
    private int mId;

    @Override
    public int initLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // getParams reads mId, so the id is stored before the presenter is created and the fetch
        // is started.
        mId = intent.getIntExtra("id",0);
        // The presenter lives only in this local; the activity keeps no field holding it.
        OrderDetailPresenter presenter = new OrderDetailPresenter(this);
        presenter.getOrderDetailData();
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * A TreeMap keeps the keys in sorted order (deviceId, loginKey, orderId). Only the "detail"
     * type fills the map; any other type gets an empty map, and a null type throws
     * NullPointerException from the string switch.
     */
    @Override
    public Map<String, String> getParams(String type) {

        Map<String,String> map=new TreeMap<>();
        switch (type){
            case "detail":
                map.put("loginKey", LoginUtil.getUserName());
                map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                map.put("orderId", String.valueOf(mId));
                break;
            default:
                break;
        }
        return map;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setOrderDetailData(MyOrderDetailBean.DataBean data) {

        mTvOrderNo.setText("订单号："+data.getOrderNo());
        mTvState.setText(data.getPayState());
        mTvUserName.setText(data.getUserName());
        // The phone shown is the logged-in user's mobile number, not a value from the order data.
        mTvPhone.setText(LoginUtil.getUser().getMobile());
        mTvAddDate.setText(data.getAddDate());
        mTvReceivingName.setText(data.getReceiveName());
        mTvReceivingPhone.setText(data.getReceivePhone());
        mTvReceivingAddress.setText(data.getAddress());
        mTvPayType.setText(data.getPayType());
        // An invoice type of "0" means no invoice; an empty type shows the invoice label with no
        // title; any other value appends the invoice title to the label. A null type throws here.
        if(data.getInvoiceType().equals("0")){
            mTvInvoiceType.setText("不开发票");
        }else if(data.getInvoiceType().isEmpty()){
            mTvInvoiceType.setText("开具发票：");
        }else{
            mTvInvoiceType.setText("开具发票："+data.getInvoiceTitle());
        }
        mTvMessage.setText(data.getRemark());
        mTvAllMoney.setText(data.getTotalPrice()+"元");

        // Each optional amount hides its row only when it is exactly 0, but its text is still set.
        // The text is plain double concatenation, so an amount of 5 shows as "-5.0元" rather than
        // two decimals.
        double generEarnPrice = data.getGenerEarn_Price();
        mRlEarnings.setVisibility(generEarnPrice == 0?View.GONE:View.VISIBLE);
        mTvEarnings.setText("-"+generEarnPrice+"元");

        double logisticsMoney = data.getFreight();
        mRlLogisticsMoney.setVisibility(logisticsMoney==0?View.GONE:View.VISIBLE);
        mTvLogisticsMoney.setText(logisticsMoney+"元");
        double couponMoney = data.getCouponPrice();
        mRlCouponMoney.setVisibility(couponMoney==0?View.GONE:View.VISIBLE);
        mTvCouponMoney.setText("-"+couponMoney+"元");
        double discount = data.getFree_Price();
        mRlDiscount.setVisibility(discount==0?View.GONE:View.VISIBLE);
        mTvDiscountMoney.setText("-"+discount+"元");

        // Only a finite assisting amount (not NaN or infinite) is shown and subtracted, giving a
        // payable total of DoubleUtils.sub(order total, assisting amount). Otherwise the payable
        // total is the order total and the assisting text keeps whatever the layout holds.
        double assistingPrice = data.getAssisting_Amount();
        String allPayMoney = DoubleUtils.format2decimals(data.getOrderTotalPrice());
        if(Double.isFinite(assistingPrice)){
            mTvAssistingAmount.setText("-"+ DoubleUtils.format2decimals(data.getAssisting_Amount())+"元");
            allPayMoney = DoubleUtils.format2decimals(DoubleUtils.sub(data.getOrderTotalPrice(),data.getAssisting_Amount()));
        }
        mTvAllPayMoney.setText(allPayMoney+"元");

        // Rows are appended without clearing mLlContent, so every call adds its products after
        // those already shown.
        List<MyOrderDetailBean.DataBean.ProductsBean> products = data.getProducts();
        for (int i = 0; i < products.size(); i++) {
            // Inflating with a null parent means the layout_* attributes on the item's root
            // element are not applied.
            View view = LayoutInflater.from(this).inflate(R.layout.rcy_order_item3, null);
            ImageView ivProduct = view.findViewById(R.id.iv_product);
            View viewSpc = view.findViewById(R.id.view_special);
            TextView tvName=view.findViewById(R.id.tv_Name);
            TextView tvPrice=view.findViewById(R.id.tv_price);
            TextView tvSpec=view.findViewById(R.id.tv_spec);
            TextView textCount=view.findViewById(R.id.tv_count);
            MyOrderDetailBean.DataBean.ProductsBean orderDetail=products.get(i);
            // The special marker view appears only for items whose type is 3.
            viewSpc.setVisibility(orderDetail.getItem_Type() == 3?View.VISIBLE:View.GONE);
            MyGlideUtils.loadImage(this,orderDetail.getPicUrl(),ivProduct);
            tvName.setText(orderDetail.getName());
            tvPrice.setText(orderDetail.getPrice()+"元");
            tvSpec.setText(orderDetail.getSpec());
            textCount.setText(orderDetail.getCount());

            // The id is copied into a local so each row's click lambda captures the id of its own
            // product.
            int id = orderDetail.getId();
            view.setOnClickListener(vi -> {
                openProductDetail(id, vi);
            });

            mLlContent.addView(view);

        }
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens the product screen with the product id and empty "name" and "type" extras.
     */
    private void openProductDetail(int id, View vi) {
        Intent startIntent=new Intent(this, ProductDetailActivity.class);
        startIntent.putExtra("id",id);
        startIntent.putExtra("name","");
        startIntent.putExtra("type","");
        startActivity(startIntent);
    }
}
