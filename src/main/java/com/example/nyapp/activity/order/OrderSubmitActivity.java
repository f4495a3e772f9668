/*
 * Order-confirmation screen. It takes the cart's products from a sticky EventBus list and the
 * price totals from Intent extras, shows them, and then drives an OrderSubmitPresenter to load
 * coupons, the checkout address, the saved consignee addresses and a stock-and-freight check, and
 * finally to submit the order. The presenter answers through the OrderSubmitContract.View
 * callbacks, and getParams builds each request's fields by key from the activity's current state,
 * so that state must be set before a request is made. Each stock-check result recomputes freight,
 * the coupon and the balance deduction, and enables or disables the submit button. Addresses are
 * chosen or edited in full-screen popups, with a five-level region picker whose current level is
 * kept in mAddressLevel.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.main.ActivityAddressManger;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.AddressAdapter;
import com.example.nyapp.adapter.OrderAddressListAdapter;
import com.example.nyapp.adapter.OrderProductAdapter;
import com.example.nyapp.adapter.PayCouponAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.LogisticsDetail;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.UserAddressBean;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.CustomDialog;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MsgDialog;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of the order-submit contract: the presenter is built with this instance,
 * and every result comes back through the overridden callback methods below.
 */
public class OrderSubmitActivity extends BaseActivity implements OrderSubmitContract.View {
    /**
     * ButterKnife injects these views by their layout ids; the calls into them from initView
     * onward expect that binding to have happened.
     */
    @BindView(R.id.rcy_submitOrderList)
    RecyclerView mRcySubmitOrderList;
    @BindView(R.id.tv_allPayMoney)
    TextView mTvAllPayMoney;
    @BindView(R.id.btn_submitOrder)
    Button mBtnSubmitOrder;
    @BindView(R.id.tv_proNum)
    TextView mTvProNum;
    @BindView(R.id.ll_submitOrder)
    LinearLayout mLlSubmitOrder;
    @BindView(R.id.tv_ConsigneeName)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_ConsigneePhone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_ConsigneeAddress)
    TextView mTvConsigneeAddress;
    @BindView(R.id.tv_FreePrice)
    TextView mTvFreePrice;
    @BindView(R.id.ll_FreePrice)
    RelativeLayout mLlFreePrice;
    @BindView(R.id.rl_LogisticMoney)
    RelativeLayout mRlLogisticMoney;
    @BindView(R.id.tv_LogisticMoney)
    TextView mTvLogisticMoney;
    @BindView(R.id.ll_checkCoupon)
    LinearLayout mLlCheckCoupon;
    @BindView(R.id.tv_couponDetail)
    TextView mTvCouponDetail;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    @BindView(R.id.tv_LogisticFee)
    TextView mTvLogisticFee;
    @BindView(R.id.rl_orderCoupon)
    RelativeLayout mRlOrderCoupon;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.view_toCoupon)
    View mViewToCoupon;
    @BindView(R.id.ll_znbContent)
    LinearLayout mLlZnbContent;
    @BindView(R.id.znb_toCoupon)
    View mTvZnbToCoupon;
    @BindView(R.id.tv_znbearnings)
    TextView mTvZnbEarnings;
    @BindView(R.id.tv_znbDetail)
    TextView mTvZnbDetail;
    @BindView(R.id.tv_InvoiceInfo)
    TextView mTvInvoiceInfo;
    private OrderProductAdapter mOrderProductAdapter;
    /**
     * Request code for the address manager opened from the consignee row; onActivityResult reacts
     * only to this code.
     */
    private static final int REQUEST_CODE_B = 12;
    private User mUser;
    /**
     * JSON array text built from the product list in updateShoppingCart and sent as CartItem with
     * the coupon, stock, coupon-check and submit requests.
     */
    private String mCartItem;
    private OrderSubmitPresenter mPresenter;
    private MyMsgDialog mCompoundDialog;
    private PopupWindow mConsigneePW;
    private CustomDialog mEtViewDialog;
    private PopupWindow mNewAddressPW;
    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private TextView mTvFullAddress;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvCounty;
    private TextView mTvTown;
    private TextView mTvVillage;
    private CustomDialog mAddressDialog;
    private OrderAddressListAdapter mOrderAddressListAdapter;
    private List<AddressBean.DataBean> mProvinceAddressList;
    private List<AddressBean.DataBean> mCityAddressList;
    private List<AddressBean.DataBean> mCountyAddressList;
    private List<AddressBean.DataBean> mTownAddressList;
    private List<AddressBean.DataBean> mVillageAddressList;
    private AddressAdapter mAddressAdapter;
    private View mAddressView;
    private RecyclerView mRcyAddress;
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;
    private int mTownId;
    private int mVillageId;
    /**
     * Set by showNewAddressPW; when true, the saveNewAddress request sends an empty Id so the
     * server stores a new address instead of updating mAddressId.
     */
    private boolean isNewAddress;
    /**
     * Id of the address the order ships to; it goes out as receiveId on submit and default-address
     * requests, and deleteAddressResult compares it with mDelId.
     */
    private int mAddressId;
    private int mDelId;
    private MyMsgDialog mDelAddressDialog;
    private String mFrom;
    private OrderSubmitActivity mActivity;
    private MyMsgDialog mUpdateAddressDialog;
    private MyMsgDialog mApplyDialog;

    /**
     * Region-picker depth, from 1 (province) to 5 (village); it decides which list
     * setAddressListById stores and which list onAddressItemClick reads the tapped position from.
     */
    private int mAddressLevel = 1;
    private PopupWindow mCouponPw;
    private List<CouponListBean> mPayCouponList;
    private CouponListBean mCheckCouponItem;
    /**
     * Tells applyEditedText which field the shared text dialog fills: 1 name, 2 phone, 3 detailed
     * address; any other value writes nothing.
     */
    private int mInputState = 0;
    private MyMsgDialog mStockDialog;
    private double mFreePrice;
    private double mTotalPrice;
    private double mGenerEarnPrice;
    private double mRetailEarnPrice;
    private List<UserAddressBean> mUserAddressBeanList;
    private List<ShoppingCartBean.DataBean.ProductBean> mProductList;
    private String mSpecialOffer;
    /**
     * Amount still to pay after the balance deduction, before freight, coupon or earnings are
     * applied on the display.
     */
    private double mPayableAmount = 0;
    /**
     * Parent region id sent with the AddressList request; the select methods set it from the level
     * above, and the province level uses 1.
     */
    private int mParentId;
    /**
     * Delivery mode id taken from the first logistics entry in the stock result and sent as
     * deliveryType on submit.
     */
    private int mDeliveryModeId;
    /**
     * Index of the chosen coupon in mPayCouponList, with -1 for none; the coupon popup highlights
     * this index.
     */
    private int mCheckCouponItemPosition = -1;
    /**
     * True only after the server has confirmed the chosen coupon; setStockOut uses it to choose
     * between the coupon and no-coupon price display.
     */
    private boolean isCheckCouponItem = false;
    private double mRetailFreePrice;
    /**
     * Set after a delete so the next setConsigneeData also refreshes the list shown in the
     * consignee popup; it is cleared once that refresh is done.
     */
    public boolean isDeleteAddress;
    /**
     * Balance-deduction state: znbMoney is the balance from the stock result, znbState 1 means the
     * deduction is applied, and znbDeductionMoney is what is taken off.
     */
    private boolean znbShow = false;
    private double znbMoney = 0;
    private double znbDeductionMoney = 0;
    private int znbState = 1;


    @Override
    public int initLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    @SuppressLint("InflateParams")
    public void initView() {
        // Registering first lets a sticky product list that was posted before this screen opened
        // reach updateShoppingCart, so mProductList and mCartItem can be filled before the lines
        // below read them.
        EventBus.getDefault().register(this);
        mActivity = this;
        //从购物车传来的参数
        Intent intent = getIntent();
        // Each missing extra reads as 0, which hides the matching discount or earnings row below.
        mTotalPrice = intent.getDoubleExtra("totalPrice", 0);
        mFreePrice = intent.getDoubleExtra("freePrice", 0);
        mRetailFreePrice = intent.getDoubleExtra("retailFreePrice", 0);
        mGenerEarnPrice = intent.getDoubleExtra("EarnPrice", 0);
        mRetailEarnPrice = intent.getDoubleExtra("retailEarnPrice", 0);
        mSpecialOffer = intent.getStringExtra("SpecialOffer");
        mFrom = intent.getStringExtra("from");
        // mTotalPrice is already after discounts, so the list price is rebuilt by adding them
        // back: total 100, free 10 and retail-free 5 show ¥115.00 with a -¥15.00 discount row.
        double freePriceSum = DoubleUtils.add(mFreePrice, mRetailFreePrice);
        mTvAllMoney.setText(MyTextUtils.getString("¥", DoubleUtils.format2decimals2(DoubleUtils.add(mTotalPrice, freePriceSum))));
        // The row is hidden only when the discount sum is exactly 0.
        mLlFreePrice.setVisibility(freePriceSum == 0 ? View.GONE : View.VISIBLE);
        mTvFreePrice.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimals2(freePriceSum)));
        double earnPriceSum = DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice);
        mRlEarnings.setVisibility(earnPriceSum == 0 ? View.GONE : View.VISIBLE);
        mTvEarnings.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimals2(earnPriceSum)));
        // The coupon row stays hidden until a stock result with a confirmed, non-zero coupon shows
        // it.
        mRlOrderCoupon.setVisibility(View.GONE);
        // The count is left unset when no product list has arrived.
        if (mProductList != null) {
            mTvProNum.setText(MyTextUtils.getString("共", String.valueOf(mProductList.size()), "件"));
        }
        //此处用来阻止点击使用优惠券
        mLlCheckCoupon.setEnabled(false);
        //初始化页面条件
        if (LoginUtil.isLogin()) {
            // mUser must be set before any request, because getParams reads its name and region
            // ids for the stock, save and submit requests.
            mUser = LoginUtil.getUser();
        } else {
            // Returning here skips initData, so no presenter is made and no requests are sent for
            // a user who is not logged in.
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
            return;
        }

        // One divider is shared by the product list and the region list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(R.drawable.shape_bg_divider);
        mRcySubmitOrderList.setNestedScrollingEnabled(false);
        //初始化recyclerview
        mRcySubmitOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRcySubmitOrderList.addItemDecoration(dividerItemDecoration);
        // The adapter holds mProductList, so positions in its click handler index that same list.
        mOrderProductAdapter = new OrderProductAdapter(mProductList, this);
        // An empty stock-out list is set so the adapter has a list before the first stock result
        // replaces it.
        mOrderProductAdapter.setStockOutProList(new ArrayList<>());
        mRcySubmitOrderList.setAdapter(mOrderProductAdapter);
        //初始化地址列表
        mAddressView = LayoutInflater.from(this).inflate(R.layout.rcy_address, null);
        mRcyAddress = mAddressView.findViewById(R.id.rcy_address);
        mRcyAddress.setLayoutManager(new LinearLayoutManager(this));
        mRcyAddress.addItemDecoration(dividerItemDecoration);
        mAddressAdapter = new AddressAdapter(new ArrayList<>());
        mRcyAddress.setAdapter(mAddressAdapter);

        // Listeners are attached after both adapters exist, and initData runs last so that
        // callbacks find the views and adapters ready.
        initEvent();

        initData();
    }

    private void initData() {
        // The three requests run independently. The coupon result leads to a coupon check and then
        // a stock check, and the address result leads through setUserAddress to another stock
        // check, so stock checks can come in more than once and in any order.
        mPresenter = new OrderSubmitPresenter(this);
        mPresenter.getCouponData();
        mPresenter.getUserAddress();
        mPresenter.getConsigneeData();


    }

    /**
     * 给适配器设置点击事件
     */
    private void initEvent() {
        //点击处理商品项
        mOrderProductAdapter.setOnItemClickListener((adapter, view, position) -> openProductDetail(adapter, view, position));
        //点击处理省市区地址
        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> onAddressItemClick(adapter, view, position));
    }

    /**
     * Handles the delete and edit buttons in the consignee popup; the position indexes
     * mUserAddressBeanList, which backs that popup's adapter.
     */
    private void onAddressChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_deleteAddress://删除地址
                // The id is kept in a field because the deleteAddress request reads it, and
                // deleteAddressResult compares it with the current address.
                mDelId = mUserAddressBeanList.get(position).getId();
                mDelAddressDialog = new MyMsgDialog(mActivity, "您确定要删除这个地址吗？",
                        () -> confirmDeleteAddress(), () -> cancelDeleteAddress());
                // The user can leave this dialog only through one of its two buttons.
                mDelAddressDialog.setCancelable(false);
                mDelAddressDialog.show();
                break;
            case R.id.tv_editor://编辑地址
                // Opens the address editor filled with the tapped address, in edit mode.
                showNewAddressPW(mUserAddressBeanList.get(position));
                break;
            default:
                break;
        }
    }

    private void openProductDetail(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
        // The detail page receives the product id under the "id" extra.
        intent.putExtra("id", mProductList.get(position).getPro_Id());
        startActivity(intent);
    }

    /**
     * Applies a pick from the region dialog at the current level: it writes the name and id,
     * clears the names of all deeper levels, and enables the next level's picker. Because
     * checkNewAddress requires a town name, clearing it forces the user to pick the lower levels
     * again after changing a higher one.
     */
    private void onAddressItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (mAddressLevel) {
            case 1:
                mTvProvince.setText(mProvinceAddressList.get(position).getName());
                mProvinceId = mProvinceAddressList.get(position).getId();
                mTvCity.setText("");
                mTvCounty.setText("");
                mTvTown.setText("");
                mTvVillage.setText("");
                mTvCity.setEnabled(true);
                break;
            case 2:
                mTvCity.setText(mCityAddressList.get(position).getName());
                mCityId = mCityAddressList.get(position).getId();
                mTvCounty.setText("");
                mTvTown.setText("");
                mTvVillage.setText("");
                mTvCounty.setEnabled(true);
                break;
            case 3:
                mTvCounty.setText(mCountyAddressList.get(position).getName());
                mCountyId = mCountyAddressList.get(position).getId();
                mTvTown.setText("");
                mTvVillage.setText("");
                mTvTown.setEnabled(true);
                break;
            case 4:
                mTvTown.setText(mTownAddressList.get(position).getName());
                mTownId = mTownAddressList.get(position).getId();
                // The village is optional in checkNewAddress, so its id goes back to 0; saving
                // without picking a village then sends Village_Id 0.
                mVillageId = 0;
                mTvVillage.setText("");
                mTvVillage.setEnabled(true);
                break;
            case 5:
                // The village case runs on into default, which only breaks, so every level ends by
                // closing the dialog.
                mTvVillage.setText(mVillageAddressList.get(position).getName());
                mVillageId = mVillageAddressList.get(position).getId();
            default:
                break;
        }
        mAddressDialog.dismiss();
    }

    /**
     * 显示支付价格不一致申请提示
     *
     * @param message 提示内容
     */
    private void showApplyDialog(String message) {
        // Only a confirm action is given, and it just closes the notice.
        mApplyDialog = new MyMsgDialog(this, message, () -> dismissApplyDialog(), null);
        mApplyDialog.show();
    }

    /**
     * 关闭支付价格不一致申请提示
     */
    private void dismissApplyDialog() {
        mApplyDialog.dismiss();
    }

    /**
     * 跳转到我的订单
     */
    private void openMyOrderList() {
        mCompoundDialog.dismiss();
        // Opens the order list with state 0, then finishes so Back does not return to an order
        // that is already placed.
        Intent intent = new Intent(mActivity, MyOrderActivity.class);
        intent.putExtra("state", 0);
        startActivity(intent);
        finish();
    }

    /**
     * 显示复合肥提示窗口。
     */
    private void showCompoundDialog() {
        // The dialog cannot be cancelled, so its confirm button, which moves to the order list, is
        // the only way out.
        mCompoundDialog = new MyMsgDialog(this, "您的订单含有需要单独核算运费的商品，尚不能支付，请联系示例网客服400-000-0000为您核算运费。", () -> openMyOrderList(), null);
        mCompoundDialog.setCancelable(false);
        mCompoundDialog.show();
    }

    /**
     * 控制联络中地址的弹窗
     */
    private void showAddressDialog() {
        // The dialog is created once and then shown again with the same region view, whose adapter
        // setAddressListById has refreshed.
        if (mAddressDialog == null) {
            mAddressDialog = new CustomDialog(this, "请选择所在地区", mAddressView);
            mAddressDialog.setCancelable(false);
        }
        mAddressDialog.show();
    }

    /**
     * Shown for addresses with state 2; confirming opens the editor filled with that address so
     * the missing parts can be added.
     */
    private void showUpdateAddressDialog(UserAddressBean userAddressBean) {
        mUpdateAddressDialog = new MyMsgDialog(this, "请完善收货地址！", () -> editAddressAfterUpdatePrompt(userAddressBean), null);
        mUpdateAddressDialog.show();
    }


    /**
     * 优惠券弹窗，并初始化适配器并设置监听事件
     */
    private void showCouponPw() {
        // A fresh popup and adapter are built on each open; the adapter highlights
        // mCheckCouponItemPosition, and nothing is highlighted when it is -1.
        View view = LayoutInflater.from(this).inflate(R.layout.view_order_submit_coupon, null);
        View rlBack = view.findViewById(R.id.rl_back);
        //显示优惠券列表
        RecyclerView rcyPayCoupon = view.findViewById(R.id.rcy_payCoupon);
        rcyPayCoupon.setLayoutManager(new LinearLayoutManager(this));
        // The coupon row that opens this popup is enabled only when setCouponData got a non-empty
        // list, so mPayCouponList is set whenever it opens.
        PayCouponAdapter payCouponAdapter = new PayCouponAdapter(mPayCouponList);
        payCouponAdapter.selectedItem(mCheckCouponItemPosition);
        rcyPayCoupon.setAdapter(payCouponAdapter);
        // A tap selects or deselects a coupon and closes the popup; the back view closes it
        // without any change.
        payCouponAdapter.setOnItemClickListener((adapter, itemView, position) -> onCouponSelected(adapter, itemView, position));
        rlBack.setOnClickListener(v -> closeCouponPw(v));
        // Full-screen popup anchored to the bottom of the page; touches outside do not close it,
        // so only its own controls dismiss it.
        mCouponPw = new PopupWindow(this);
        mCouponPw.setContentView(view);
        mCouponPw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mCouponPw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //点下空白不取消
        mCouponPw.setOutsideTouchable(false);
        mCouponPw.setFocusable(true);
        mCouponPw.setBackgroundDrawable(new ColorDrawable());
        mCouponPw.showAtLocation(mLlSubmitOrder, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the address editor: null starts a blank new address, and an existing address fills the
     * fields for editing. City, county, town and village pickers start disabled even when editing,
     * so at first only the province can be re-picked, and each pick enables the next level.
     */
    private void showNewAddressPW(UserAddressBean userAddressBean) {
        boolean isNewUserAddress = userAddressBean == null;
        View view = LayoutInflater.from(this).inflate(R.layout.view_use_new_address, null);
        TextView tvClose = view.findViewById(R.id.tv_close);
        mTvUserName = view.findViewById(R.id.tv_userName);
        mTvUserPhone = view.findViewById(R.id.tv_userPhone);
        mTvProvince = view.findViewById(R.id.tv_province);
        mTvCity = view.findViewById(R.id.tv_city);
        mTvCounty = view.findViewById(R.id.tv_county);
        mTvTown = view.findViewById(R.id.tv_town);
        mTvVillage = view.findViewById(R.id.tv_village);
        mTvFullAddress = view.findViewById(R.id.tv_FullAddress);
        Button btnSaveNewAddress = view.findViewById(R.id.btn_saveNewAddress);
        mTvCity.setEnabled(false);
        mTvCounty.setEnabled(false);
        mTvTown.setEnabled(false);
        mTvVillage.setEnabled(false);
        if (isNewUserAddress) {
            // saveNewAddress reads isNewAddress and mAddressId, so both are fixed here before any
            // save; in edit mode mAddressId already points at the edited address.
            isNewAddress = true;
        } else {
            isNewAddress = false;
            mAddressId = userAddressBean.getId();
        }
        mTvUserName.setText(isNewUserAddress ? "" : userAddressBean.getReceive_Name());
        mTvUserPhone.setText(isNewUserAddress ? "" : userAddressBean.getReceive_Phone());
        mTvProvince.setText(isNewUserAddress ? "" : userAddressBean.getProvince_Name());

        mTvCity.setText(isNewUserAddress ? "" : userAddressBean.getCity_Name());
        mTvCounty.setText(isNewUserAddress ? "" : userAddressBean.getCounty_Name());
        // A null town or village shows as empty, and checkNewAddress then blocks saving until a
        // town is picked.
        mTvTown.setText(isNewUserAddress ? "" : userAddressBean.getTown_Name() == null ? "" : userAddressBean.getTown_Name());
        mTvVillage.setText(isNewUserAddress ? "" : userAddressBean.getVallage_Name() == null ? "" : userAddressBean.getVallage_Name());
        mTvFullAddress.setText(isNewUserAddress ? "" : userAddressBean.getReceive_Address());

        //初始编辑页面
        View viewDialog = LayoutInflater.from(mActivity).inflate(R.layout.view_edittext_dialog, null);
        EditText etContent = viewDialog.findViewById(R.id.et_content);
        mEtViewDialog = new CustomDialog(mActivity, "请按照提示输入对应信息：", viewDialog, () -> applyEditedText(etContent), null);
        mEtViewDialog.setCancelable(true);
        // Each text field opens the dialog cleared, with its own hint and keyboard type.
        mTvUserName.setOnClickListener(v -> editConsigneeName(etContent, v));
        mTvUserPhone.setOnClickListener(v -> editConsigneePhone(etContent, v));
        mTvFullAddress.setOnClickListener(v -> editFullAddressInput(etContent, v));
        // Each region field sets the level and parent id and asks the presenter for the list; the
        // result arrives in setAddressListById, which opens the picker.
        mTvProvince.setOnClickListener(v -> selectProvince(v));
        mTvCity.setOnClickListener(v -> selectCity(v));
        mTvCounty.setOnClickListener(v -> selectCounty(v));
        mTvTown.setOnClickListener(v -> selectTown(v));
        mTvVillage.setOnClickListener(v -> selectVillage(v));
        tvClose.setOnClickListener(v -> closeNewAddressPW(v));
        btnSaveNewAddress.setOnClickListener(v -> saveAndCloseNewAddress(v));
        mNewAddressPW = new PopupWindow(this);
        mNewAddressPW.setContentView(view);
        mNewAddressPW.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mNewAddressPW.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //点下空白不取消
        mNewAddressPW.setOutsideTouchable(false);
        mNewAddressPW.setFocusable(true);
        mNewAddressPW.setBackgroundDrawable(new ColorDrawable());
        // Resizing for the soft keyboard keeps the editor's fields and save button above the
        // keyboard.
        mNewAddressPW.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mNewAddressPW.showAtLocation(mLlSubmitOrder, Gravity.BOTTOM, 0, 0);
    }

    private void closeNewAddressPW(View v) {
        mNewAddressPW.dismiss();
    }

    /**
     * Both the editor and the consignee popup are closed after checkNewAddress, whether or not it
     * accepted the input.
     */
    private void saveAndCloseNewAddress(View v) {
        checkNewAddress();
        if (mConsigneePW != null) {
            if (mConsigneePW.isShowing()) {
                mConsigneePW.dismiss();
            }
        }
        mNewAddressPW.dismiss();
    }

    private void editConsigneePhone(EditText editText, View v) {
        mInputState = 2;
        editText.setText("");
        editText.setHint("请输入收货人手机号码");
        // A phone keyboard is offered; the number itself is checked only on save, in
        // checkNewAddress.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtViewDialog.show();
    }

    private void editConsigneeName(EditText editText, View view) {
        mInputState = 1;
        editText.setText("");
        editText.setHint("请输入收货人姓名");
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtViewDialog.show();
    }

    private void editFullAddressInput(EditText editText, View v) {
        mInputState = 3;
        editText.setText("");
        editText.setHint("请输入详细地址");
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtViewDialog.show();
    }

    /**
     * The province level clears and disables every deeper picker and asks for the list under
     * parent id 1.
     */
    private void selectProvince(View v) {
        mAddressLevel = 1;
        mTvCity.setEnabled(false);
        mTvCounty.setEnabled(false);
        mTvTown.setEnabled(false);
        mTvVillage.setEnabled(false);
        mParentId = 1;
        mPresenter.getAddressListById();
    }

    private void selectCity(View v) {
        mAddressLevel = 2;
        mTvCounty.setEnabled(false);
        mTvTown.setEnabled(false);
        mTvVillage.setEnabled(false);
        // The city list is requested under the province id set by the last province pick or by
        // setUserAddress.
        mParentId = mProvinceId;
        mPresenter.getAddressListById();

    }

    private void selectCounty(View v) {
        mAddressLevel = 3;
        mTvTown.setEnabled(false);
        mTvVillage.setEnabled(false);
        mParentId = mCityId;
        mPresenter.getAddressListById();

    }

    private void selectTown(View v) {
        mAddressLevel = 4;
        mTvVillage.setEnabled(false);
        mParentId = mCountyId;
        mPresenter.getAddressListById();

    }

    private void selectVillage(View v) {
        mAddressLevel = 5;
        mParentId = mTownId;
        mPresenter.getAddressListById();
    }


    /**
     * Copies the dialog text into the field chosen by mInputState without checking it; the checks
     * happen in checkNewAddress.
     */
    private void applyEditedText(EditText editText) {
        switch (mInputState) {
            case 1:
                mTvUserName.setText(editText.getText().toString());
                break;
            case 2:
                mTvUserPhone.setText(editText.getText().toString());
                break;
            case 3:
                mTvFullAddress.setText(editText.getText().toString());
                break;
            default:
                break;
        }
        mEtViewDialog.dismiss();
    }

    /**
     * Saves the editor's address. Every field except the village must be non-empty and the phone
     * must pass AccountValidatorUtil.isMobile; otherwise a toast is shown and nothing changes. On
     * success the page's consignee row shows "province/city/county/town/detail", the region ids
     * and names are written to mUser and stored through LoginUtil, and then the save request and a
     * stock check are sent.
     */
    private void checkNewAddress() {

        String name = mTvUserName.getText().toString();
        String phone = mTvUserPhone.getText().toString();
        String fullAddress = mTvFullAddress.getText().toString();
        String province = mTvProvince.getText().toString();
        String city = mTvCity.getText().toString();
        String county = mTvCounty.getText().toString();
        String town = mTvTown.getText().toString();
        String village = mTvVillage.getText().toString();
        if (!name.isEmpty() && !phone.isEmpty() && !fullAddress.isEmpty()
                && !province.isEmpty() && !city.isEmpty() && !county.isEmpty() && !town.isEmpty()) {
            if (AccountValidatorUtil.isMobile(phone)) {
                mTvConsigneeName.setText(name);
                mTvConsigneePhone.setText(phone);
                mTvConsigneeAddress.setText(MyTextUtils.getString(province, "/", city, "/", county, "/", town, "/", fullAddress));
                // The stock request reads its region ids from mUser, so these must be updated
                // before getStockOut below.
                mUser.setProvince_Id(mProvinceId);
                mUser.setCity_Id(mCityId);
                mUser.setCounty_Id(mCountyId);
                mUser.setTown_Id(mTownId);
                mUser.setVillage_Id(mVillageId);
                mUser.setProvince_Name(province);
                mUser.setCity_Name(city);
                mUser.setCounty_Name(county);
                mUser.setTown_Name(town);
                mUser.setVillage_Name(village);
                LoginUtil.setLoginType(true, mUser);
                // Save and stock check are sent together; the stock check does not need the saved
                // id, only the region already stored on mUser.
                mPresenter.saveNewAddress();
                mPresenter.getStockOut();
            } else {
                MyToastUtil.showShortMessage("手机格式不正确");
            }
        } else {
            MyToastUtil.showShortMessage("请全部填写！");
        }

    }


    /**
     * 首先判断是否设置了收货信息，为空时不提交订单
     */
    private void checkOrderDetail() {
        // Only checks that the three consignee texts are non-empty. When setUserAddress gets id 0
        // it sets a placeholder address text but empties the name, so that case is still blocked
        // here.
        if (!mTvConsigneeName.getText().toString().isEmpty()
                && !mTvConsigneePhone.getText().toString().isEmpty()
                && !mTvConsigneeAddress.getText().toString().isEmpty()) {
            mPresenter.submitOrder();
        } else {
            MyToastUtil.showShortMessage("收货人信息不能为空");
        }
    }

    private void selectConsigneeAddress(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        // Makes the tapped saved address the order address, which also triggers a stock check
        // unless the address needs completing.
        setUserAddress(mUserAddressBeanList.get(position), 1);
        mConsigneePW.dismiss();
    }

    private void confirmDeleteAddress() {
        // The delete request reads mDelId, which onAddressChildClick set when the dialog opened.
        mPresenter.deleteAddress();

        mDelAddressDialog.dismiss();
    }

    private void cancelDeleteAddress() {
        mDelAddressDialog.dismiss();
    }

    /**
     * 底部弹出地址弹窗，并设置监听事件
     */
    private void initConsigneePW() {
        // Does nothing until the consignee list has loaded through setConsigneeData.
        if (mUserAddressBeanList == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_order_consignee_dialog, null);
        RecyclerView rcyConsigneeInfo = view.findViewById(R.id.rcy_ConsigneeInfo);
        TextView tvCloseConsigneeDialog = view.findViewById(R.id.tv_CloseConsigneeDialog);
        Button btnUseNewAddress = view.findViewById(R.id.btn_useNewAddress);
        tvCloseConsigneeDialog.setOnClickListener(v -> closeConsigneePW(v));
        btnUseNewAddress.setOnClickListener(v -> useNewAddress(v));
        //初始化收货地址选项列表
        rcyConsigneeInfo.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so setConsigneeData can refresh it after a delete made
        // from this popup.
        mOrderAddressListAdapter = new OrderAddressListAdapter(mUserAddressBeanList);
        rcyConsigneeInfo.setAdapter(mOrderAddressListAdapter);
        mOrderAddressListAdapter.setOnItemClickListener((adapter, itemView, position) -> selectConsigneeAddress(adapter, itemView, position));
        // Child clicks are the delete and edit buttons inside each address row.
        mOrderAddressListAdapter.setOnItemChildClickListener((adapter, childView, position) -> onAddressChildClick(adapter, childView, position));
        mConsigneePW = new PopupWindow(this);
        mConsigneePW.setContentView(view);
        mConsigneePW.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mConsigneePW.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //点下空白不取消
        mConsigneePW.setOutsideTouchable(false);
        mConsigneePW.setFocusable(true);
        mConsigneePW.setBackgroundDrawable(new ColorDrawable());
        mConsigneePW.showAtLocation(mLlSubmitOrder, Gravity.BOTTOM, 0, 0);
    }

    private void closeConsigneePW(View v) {
        mConsigneePW.dismiss();
    }

    private void useNewAddress(View v) {
        showNewAddressPW(null);
    }

    private void editAddressAfterUpdatePrompt(UserAddressBean userAddressBean) {
        // The prompt is closed before the editor opens over the page.
        mUpdateAddressDialog.dismiss();
        showNewAddressPW(userAddressBean);
    }

    /**
     * 根据抵扣状态计算实付金额，并显示抵扣信息
     *
     * @param logistics   运费
     * @param couponMoney 优惠券金额
     */
    private void addZnbDeductionMoneyAction(double logistics, double couponMoney) {
        // The balance panel is shown only when the balance is non-zero; whether the deduction is
        // applied depends on znbState, not on this visibility.
        if (znbMoney == 0) {
            znbShow = false;
            mLlZnbContent.setVisibility(View.GONE);
        } else {
            znbShow = true;
            mLlZnbContent.setVisibility(View.VISIBLE);
        }
        if (znbState == 1) {
            //支付金额-优惠券折扣金额
            double amountDue = DoubleUtils.sub(DoubleUtils.add(mTotalPrice, 0),
                    DoubleUtils.add(DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice), couponMoney));
            // When the balance covers amountDue, all but 0.01 is deducted, so a payable amount of
            // 0.01 is kept. With amountDue at 85 and a balance of 90, the deduction is 84.99.
            if (DoubleUtils.sub(znbMoney, amountDue) >= 0) {
                //余额足够抵扣时，保留0.01作为实际支付
                znbDeductionMoney = DoubleUtils.sub(amountDue, 0.01);
                mPayableAmount = 0.01;
            } else {
                // Otherwise the whole balance is used. With amountDue at 85 and a balance of 30,
                // the deduction is 30 and 55 stays payable. The assignment inside the call sets
                // znbDeductionMoney before the subtraction runs.
                mPayableAmount = DoubleUtils.sub(amountDue, znbDeductionMoney = znbMoney); //剩余的余额都用来抵扣了 还有少量钱要支付
            }
            // The toggle icon reflects the applied state, and the deduction line shows the
            // unrounded double.
            mTvZnbToCoupon.setBackgroundResource(R.drawable.z_n_b_s);
            mTvZnbEarnings.setText(MyTextUtils.getString("-¥", znbDeductionMoney + ""));
            // Freight is added and nothing else is subtracted, since mPayableAmount is already net
            // of earnings, coupon and balance: 0.01 payable plus 8 freight shows 8.01.
            mTvAllPayMoney.setText(calculateFinalPrice(mPayableAmount, logistics, 0, 0, 0, znbDeductionMoney));
        } else {
            // With the deduction off, the payable amount is the full total and the display is
            // total plus freight minus earnings and coupon: 100 + 8 − 10 − 5 shows 93.00.
            mPayableAmount = DoubleUtils.add(mTotalPrice, 0);
            mTvZnbToCoupon.setBackgroundResource(R.drawable.z_n_b_un);
            mTvZnbEarnings.setText(MyTextUtils.getString("-¥", "0.00"));
            mTvAllPayMoney.setText(DoubleUtils.format2decimals2(
                    DoubleUtils.sub(DoubleUtils.add(mPayableAmount, logistics),
                            DoubleUtils.add(DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice), couponMoney))));
        }
        // Both amounts are formatted to two places, and only the "deduction" part is coloured,
        // because the span ends at the length of znbDM.
        String znbDM = String.format("%s%.2f元", "抵扣", znbDeductionMoney);
        String znbRemain = String.format("(%s%.2f元)", "剩余", znbMoney);
        SpannableString ss = new SpannableString(znbDM + " " + znbRemain);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E04B28")), 0, znbDM.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvZnbDetail.setText(ss);
    }

    /**
     * Builds each BigDecimal from the double's string form, which keeps values such as 0.1 exact,
     * then returns payable + freight − (free + commission + simple commission), rounded half-up to
     * two places. For example, 0.1 and 0.2 with zeros elsewhere give "0.30".
     */
    private String calculateFinalPrice(double payableAmount, double logistics, double freePrice, double commissionDeduction, double simpleCommission, double znbDeductionMoney) {
        BigDecimal pA = new BigDecimal(String.valueOf(payableAmount));
        BigDecimal l = new BigDecimal(String.valueOf(logistics));
        BigDecimal f = new BigDecimal(String.valueOf(freePrice));
        BigDecimal d = new BigDecimal(String.valueOf(commissionDeduction));
        BigDecimal s = new BigDecimal(String.valueOf(simpleCommission));
        BigDecimal znb = new BigDecimal(String.valueOf(znbDeductionMoney));
        BigDecimal withLogistics = pA.add(l);
        BigDecimal finalPrice = withLogistics.subtract(f.add(d).add(s));
        return finalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    private void closeCouponPw(View v) {
        mCouponPw.dismiss();
    }

    /**
     * 检查优惠券项目
     *
     * @param couponListBean 优惠券校验结果
     */
    @Override
    public void checkCouponItemResult(CheckCouponItemBean couponListBean) {
        // On a confirmed coupon the server's discount and earnings sums replace the values from
        // the cart, and a stock check then recomputes every amount with them. A successful result
        // with no data changes nothing.
        if (couponListBean != null && couponListBean.isResult()) {
            CheckCouponItemBean.DataBean data = couponListBean.getData();
            if (data != null) {
                isCheckCouponItem = true;
                mFreePrice = data.getSumFree_Price();
                mRetailFreePrice = data.getLSSumFree_Price();
                mGenerEarnPrice = data.getSumGenerEarn_Price();
                mRetailEarnPrice = data.getLsSumGenerEarn_Price();
                // The stock request sends these updated sums together with the coupon's value.
                mPresenter.getStockOut();
            }
        } else {
            // On failure the coupon is dropped, so the coupon list shows nothing selected and no
            // coupon is sent. A coupon still shown is taken off the amounts by a stock refresh.
            isCheckCouponItem = false;
            mCheckCouponItemPosition = -1;
            mCheckCouponItem = null;
            if (mRlOrderCoupon.getVisibility() == View.VISIBLE) mPresenter.getStockOut();
        }
    }

    /**
     * 选择或取消优惠券后，重新校验并刷新付款金额
     */
    private void onCouponSelected(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the selected coupon again clears it and re-prices right away. Tapping another
        // coupon only asks the server to check it, and the re-pricing follows from
        // checkCouponItemResult.
        if (mCheckCouponItemPosition == position) {
            mCheckCouponItemPosition = -1;
            mCheckCouponItem = null;
            isCheckCouponItem = false;
            mPresenter.getStockOut();
        } else {
            mCheckCouponItemPosition = position;
            mCheckCouponItem = mPayCouponList.get(position);
            mPresenter.checkCouponItem();
        }
        // The popup closes in both cases, so each tap is one selection.
        mCouponPw.dismiss();
    }

    @OnClick({R.id.layout_back, R.id.btn_submitOrder, R.id.tv_returnShoppingCar, R.id.ll_Consignee, R.id.ll_checkCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.tv_returnShoppingCar:
                finish();
                break;
            case R.id.btn_submitOrder:
                // A non-empty special-offer text must be confirmed first; its confirm button
                // continues into checkOrderDetail.
                if (mSpecialOffer != null && !mSpecialOffer.isEmpty()) {
                    showSpecialPriceDialog();
                } else {
                    //提交订单
                    checkOrderDetail();
                }
                break;
            case R.id.ll_Consignee://选择收货人信息
                // The address manager opens in select mode, and the chosen address comes back as
                // JSON in onActivityResult.
                Intent intent = new Intent(mActivity, ActivityAddressManger.class);
                intent.putExtra("isSelect", "1");
                startActivityForResult(intent, REQUEST_CODE_B);
                break;
            case R.id.ll_checkCoupon://调用优惠券
                showCouponPw();
                break;
        }
    }


//======================================activity====点击事件 分割 Presenter回调===

    @Override
    public void saveNewAddressResult(int id) {
        // The saved address's id becomes the order address, and the consignee list is reloaded so
        // it includes that address.
        mAddressId = id;
        mPresenter.getConsigneeData();
    }

    @Override
    public void setAddressListById(List<AddressBean.DataBean> addressList) {
        // Each level's list is kept so onAddressItemClick can map the tapped position back to a
        // name and id; the shared adapter is scrolled to the top and the picker dialog is shown on
        // each load.
        switch (mAddressLevel) {
            case 1:
                mProvinceAddressList = addressList;
                mAddressAdapter.setNewData(addressList);
                break;
            case 2:
                mCityAddressList = addressList;
                mAddressAdapter.setNewData(addressList);
                break;
            case 3:
                mCountyAddressList = addressList;
                mAddressAdapter.setNewData(addressList);
                break;
            case 4:
                mTownAddressList = addressList;
                mAddressAdapter.setNewData(addressList);
                break;
            case 5:
                mVillageAddressList = addressList;
                mAddressAdapter.setNewData(addressList);
            default:
                break;
        }
        mRcyAddress.scrollToPosition(0);
        showAddressDialog();
    }

    @Override
    public void setConsigneeData(List<UserAddressBean> userAddressBeans) {
        // The field is always replaced, but the consignee popup's adapter is refreshed only after
        // a delete, and the flag is then cleared.
        mUserAddressBeanList = userAddressBeans;
        if (isDeleteAddress) {
            mOrderAddressListAdapter.setNewData(userAddressBeans);
            isDeleteAddress = false;
        }
    }

    @Override
    public void setCouponData(List<CouponListBean> couponData) {
        // The first coupon is selected and sent for checking at once, so a coupon applies without
        // the user picking one; an empty or null list disables the coupon row.
        if (couponData != null && couponData.size() > 0) {
            mLlCheckCoupon.setEnabled(true);
            mTvCouponDetail.setText("去选择");
            mViewToCoupon.setVisibility(View.VISIBLE);
            mPayCouponList = couponData;
            mCheckCouponItemPosition = 0;
            mCheckCouponItem = couponData.get(0);
            mPresenter.checkCouponItem();

        } else {
            mTvCouponDetail.setText("暂无");
            mViewToCoupon.setVisibility(View.GONE);
            mLlCheckCoupon.setEnabled(false);
        }
    }

    @Override
    public void setDefaultAddressResult() {
        // After the default address changes, the consignee list is reloaded.
        mPresenter.getConsigneeData();
    }

    /**
     * 根据库存查询结果刷新运费、优惠金额及缺货提示
     *
     * @param checkStockBean 库存查询结果
     * @param message        提示内容
     */
    @Override
    public void setStockOut(OrderCheckStockBean checkStockBean, String message) {
        // The balance and its state are updated only when a non-negative amount comes back;
        // otherwise the earlier balance stays and is used again below.
        if (checkStockBean.getData() != null) {
            if (checkStockBean.getData().getAssistingFarmers() != null){
                OrderCheckStockBean.DataBean.AssistingFarmersBean assistingFarmers = checkStockBean.getData().getAssistingFarmers();
                if (assistingFarmers != null) {
                    if (assistingFarmers.getMoney() >= 0){
                        znbMoney = assistingFarmers.getMoney();
                        znbState = assistingFarmers.getState();
                    }else {
                        znbShow = false;
                    }
                }
            }
        }
        List<LogisticsDetail> logisticsDetails = checkStockBean.getLogistics();
        // Prices are recomputed only when at least one logistics entry is present, and the first
        // entry supplies both the freight and the delivery mode.
        if (logisticsDetails != null && logisticsDetails.size() > 0) {
            mDeliveryModeId = logisticsDetails.get(0).getId();
            double logistics = logisticsDetails.get(0).getLogistics();
            // The freight row is hidden at exactly 0, but the freight is still passed on to the
            // payable calculation.
            mRlLogisticMoney.setVisibility(logistics == 0 ? View.GONE : View.VISIBLE);
            mTvLogisticMoney.setText(String.format("¥%s", DoubleUtils.format2decimals2(logistics)));
            if (isCheckCouponItem) {
                // These repeat the initView display with the server's coupon-adjusted sums.
                double freePriceSum = DoubleUtils.add(mFreePrice, mRetailFreePrice);
                mTvAllMoney.setText(MyTextUtils.getString("¥", DoubleUtils.format2decimals2(DoubleUtils.add(mTotalPrice, freePriceSum))));
                mLlFreePrice.setVisibility(freePriceSum == 0 ? View.GONE : View.VISIBLE);
                mTvFreePrice.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimals2(freePriceSum)));
                double earnPriceSum = DoubleUtils.add(mGenerEarnPrice, mRetailEarnPrice);
                mRlEarnings.setVisibility(earnPriceSum == 0 ? View.GONE : View.VISIBLE);
                mTvEarnings.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimals2(earnPriceSum)));
                double amountSatisfied = mCheckCouponItem.getLow_Money();
                double couponValue = mCheckCouponItem.getCoupon_Money();
                // Shows the coupon's threshold and value, for example low 100 and value 10 as
                // "满100.00减10.00"; a coupon worth 0 keeps its amount row hidden.
                mTvCouponDetail.setText(MyTextUtils.getString("满", DoubleUtils.format2decimals2(amountSatisfied), "减", DoubleUtils.format2decimals2(couponValue)));
                mRlOrderCoupon.setVisibility(couponValue == 0 ? View.GONE : View.VISIBLE);
                mTvCouponMoney.setText(MyTextUtils.getString("-¥", DoubleUtils.format2decimals2(couponValue)));
                addZnbDeductionMoneyAction(logistics, couponValue);
            } else {
                // Without a confirmed coupon, the label and hidden row are reset only once a
                // coupon list has loaded, so "暂无" stays when there are no coupons.
                if (mPayCouponList != null) {
                    mTvCouponDetail.setText("去选择");
                    mRlOrderCoupon.setVisibility(View.GONE);
                }
                addZnbDeductionMoneyAction(logistics, 0);
            }
        }
        //刷新商品列表的缺货状态
        mOrderProductAdapter.setStockOutProList(checkStockBean.getStockOutPro());
        mOrderProductAdapter.setNewData(mProductList);
        // With items out of stock, the result is posted on EventBus for other subscribers, a
        // dialog offers to change address or go back to the cart, and submitting is disabled until
        // a later result has no shortage.
        if (checkStockBean.isHasStockOut()) {
            //无库存商品的信息
            EventBus.getDefault().post(checkStockBean);
            showStockDialog(message, checkStockBean.getStockOutPro());
            mBtnSubmitOrder.setBackgroundResource(R.color.all_C);
            mBtnSubmitOrder.setEnabled(false);
        } else if (checkStockBean.getAlertInviteTip()) {
            showStockDialog(message, null);
        } else {
            mBtnSubmitOrder.setBackgroundResource(R.drawable.shape_bg_fea524_to_ff660c);
            mBtnSubmitOrder.setEnabled(true);
        }
    }

    /**
     * 设置用户地址
     *
     * @param userAddressBean 结算信息
     */
    @Override
    public void setUserAddress(OrderCheckOutBean userAddressBean) {
        // Shows the invoice text and applies the server's checkout address; the notice about a
        // pending price application appears only when an address came back.
        if (userAddressBean.isResult()) {
            OrderCheckOutBean.DataBean data = userAddressBean.getData();
            if (data != null) {

                boolean apply = data.isIsApplying();
                String applyMessage = data.getApplyMessage();
                mTvInvoiceInfo.setText(MyTextUtils.getString("发票信息：", data.getInvoiceMessage()));
                UserAddressBean addressBean = data.getAddress();
                if (addressBean != null) {
                    //设置从服务器加载的地址
                    setUserAddress(addressBean, 0);
                    if (apply) {
                        //显示支付申请提示
                        showApplyDialog(applyMessage);
                    }
                }
            }
        } else {
            // A failed result for a user who is no longer logged in sends them to login and closes
            // this page; other failures are ignored.
            if (!userAddressBean.isIsLogin()) {
                //未登录跳转登录界面
                startActivity(new Intent(mActivity, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * 显示无货信息的提示
     */
    private void showStockDialog(String message, List<Integer> noStockList) {
        // With no stock-out list the cancel button reads "continue ordering"; with one it reads
        // "back to cart". The confirm button always reselects the address.
        String cancelStr = noStockList == null ? "继续下单" : "返回购物车";
        mStockDialog = new MyMsgDialog(mActivity, message, "重新选择地址", cancelStr, () -> reselectAddressAfterStock(), () -> onStockDialogCancel(noStockList));
        mStockDialog.setCancelable(true);
        mStockDialog.show();

    }

    /**
     * 点击无货弹窗的取消按钮后，继续下单或者返回购物车
     *
     * @param noStockList 无货商品
     */
    private void onStockDialogCancel(List noStockList) {
        // Without out-of-stock items the dialog just closes; with them the page finishes, going
        // back to the cart.
        if (noStockList == null) {
            //继续下单
            mStockDialog.dismiss();
        } else {
            //有无货商品，界面返回
            finish();
        }
    }

    /**
     * 无货情况下，选择重新选择地址的动作
     */
    private void reselectAddressAfterStock() {
        // Reselecting only reloads the consignee list; the user then picks an address from the
        // consignee row.
        mStockDialog.dismiss();
        mPresenter.getConsigneeData();
    }


    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * 提交订单的请求结果
     *
     * @param baseBean 请求结果
     */
    @Override
    public void submitOrderResult(BaseBean baseBean) {
        // On success each ordered product is removed from the local cart. The special message
        // routes to the freight-notice dialog, and any other success opens payment with the order
        // id from getData and mFrom as the isSecKill extra. A failure shows the server's message.
        if (baseBean.isResult()) {
            for (int i = 0; i < mProductList.size(); i++) {
                //从购物车中删除已下单的商品
                AddCartUtils.delete(mProductList.get(i).getPro_Id());
            }
            if ("复合肥".equals(baseBean.getMessage())) {
                showCompoundDialog();
            } else {
                Intent intent = new Intent(mActivity, PayActivity.class);
                intent.putExtra("orderId", baseBean.getData());
                intent.putExtra("isSecKill", mFrom);
                startActivity(intent);
                finish();
            }
        } else {
            MyToastUtil.showShortMessage(baseBean.getMessage());
        }
    }

    @Override
    public void deleteAddressResult() {
        isDeleteAddress = true;
        // When the deleted address is the one in use, the checkout address is fetched again; the
        // consignee list is reloaded in every case.
        if (mDelId == mAddressId) {
            mPresenter.getUserAddress();
        }

        mPresenter.getConsigneeData();
    }

    /**
     * A TreeMap keeps the keys in sorted order, which gives each request a fixed key order; an
     * unknown key returns an empty map.
     */
    @Override
    public Map<String, String> getParams(String key) {
        Map<String, String> params = new TreeMap<>();
        switch (key) {
            case "CouponData":
                // Only the coupon request swaps a null CartItem for an empty string; the other
                // keys put mCartItem as it is.
                params.put("CartItem", mCartItem == null ? "" : mCartItem);
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "UserAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "StockOut":
                params.put("CartItem", mCartItem);
                params.put("free_Price", String.valueOf(mFreePrice));
                params.put("lfree_Price", String.valueOf(mRetailFreePrice));
                params.put("earn_Price", String.valueOf(mGenerEarnPrice));
                params.put("learn_Price", String.valueOf(mRetailEarnPrice));
                // A couponPrice of 0 is sent when no coupon is selected.
                params.put("couponPrice", String.valueOf(mCheckCouponItem == null ? 0 : mCheckCouponItem.getCoupon_Money()));
                // The stock request takes its region from mUser, which setUserAddress and
                // checkNewAddress update before they call getStockOut.
                params.put("provinceId", mUser.getProvince_Id() + "");
                params.put("couId", mUser.getCounty_Id() + "");
                params.put("townId", mUser.getTown_Id() + "");
                params.put("villageId", mUser.getVillage_Id() + "");
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "ConsigneeData":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "saveNewAddress":
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("Province_Id", "" + mProvinceId);
                params.put("Province_Name", mTvProvince.getText().toString());
                params.put("City_Id", "" + mCityId);
                params.put("City_Name", mTvCity.getText().toString());
                params.put("County_Id", "" + mCountyId);
                params.put("County_Name", mTvCounty.getText().toString());
                params.put("Receive_Address", mTvFullAddress.getText().toString());
                params.put("Receive_Name", mTvUserName.getText().toString());
                params.put("Receive_Phone", mTvUserPhone.getText().toString());
                params.put("Town_Id", "" + mTownId);
                params.put("Town_Name", mTvTown.getText().toString());
                params.put("Village_Id", "" + mVillageId);
                params.put("Village_Name", mTvVillage.getText().toString());
                // An empty Id marks a new address, and the editor's id marks an update.
                params.put("Id", isNewAddress ? "" : String.valueOf(mAddressId));
                break;
            case "DefaultAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("receiveId", "" + mAddressId);
                break;
            case "AddressList":
                params.put("parentId", String.valueOf(mParentId));
                break;
            case "deleteAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("addrId", String.valueOf(mDelId));
                break;
            case "submitOrder":
                params.put("type", "20");
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("CartItem", mCartItem);
                // An empty couponId is sent when no coupon is chosen or the chosen one has no id.
                params.put("couponId", mCheckCouponItem != null && mCheckCouponItem.getId() != null ? mCheckCouponItem.getId() : "");
                params.put("deliveryType", mDeliveryModeId + "");
                params.put("TimeStamp", "");
                params.put("receiveId", mAddressId + "");
                break;
            case "checkCouponItem":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("CartItem", mCartItem);
                // This key needs mCheckCouponItem, which every caller of checkCouponItem sets just
                // before the call.
                params.put("CouponId", mCheckCouponItem.getId());
                break;
            default:
                break;
        }

        return params;
    }

    /**
     * Sticky delivery hands over the last posted list even when it was posted before registration.
     * The list's element type is not checked when it is delivered, so each element is checked
     * here: any foreign element leaves an empty product list and mCartItem unchanged. Otherwise
     * every product becomes an object with Id, Count, type and Sales_Type, and the array's text
     * becomes mCartItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateShoppingCart(List<ShoppingCartBean.DataBean.ProductBean> productBeans) {
        for (Object o : productBeans) {
            if (!(o instanceof ShoppingCartBean.DataBean.ProductBean)) {
                mProductList = new ArrayList<>();
                return;
            }
        }
        mProductList = productBeans;
        JSONArray jsonArray = new JSONArray();
        for (ShoppingCartBean.DataBean.ProductBean productBean : productBeans) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Id", productBean.getPro_Id());
                jsonObject.put("Count", productBean.getCount());
                jsonObject.put("type", productBean.getMarketing_Type());
                jsonObject.put("Sales_Type", productBean.getSales_Type());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // A product whose fields cannot be written is left out of the array, while it
                // stays in mProductList.
                e.printStackTrace();
            }
        }
        mCartItem = jsonArray.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration at the start of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address-manager result is handled; a cancel with no data, or data without
        // "json", leaves the address as it is.
        if (requestCode == REQUEST_CODE_B) {
            if (data == null) {
                return;
            }
            String json = data.getStringExtra("json");
            if (null != json) {
                Gson gson = new Gson();
                // The JSON is parsed with Gson into an address and applied like a pick from the
                // consignee list.
                UserAddressBean userAddressBean = gson.fromJson(json, UserAddressBean.class);

                setUserAddress(userAddressBean, 1);
            }
        }
    }

    /**
     * 判断当前用户的地址状态。
     *
     * @param userAddressBean 当前地址
     * @param flag            用处标记
     */
    private void setUserAddress(UserAddressBean userAddressBean, int flag) {
        // An id of 0 means there is no usable address: the consignee fields are cleared and a
        // placeholder is shown, and no stock check runs. Otherwise the address becomes the order
        // address, and with town "T" it is shown as "P/C/Co/T/detail", or as "P/C/Co/detail" when
        // the town is null.
        if (userAddressBean.getId() == 0) {
            mTvConsigneeName.setText("");
            mTvConsigneePhone.setText("");
            mTvConsigneeAddress.setText("请选择地址");
        } else {
            mAddressId = userAddressBean.getId();
            mTvConsigneeName.setText(userAddressBean.getReceive_Name());
            mTvConsigneePhone.setText(userAddressBean.getReceive_Phone());
            mTvConsigneeAddress.setText(MyTextUtils.getString(userAddressBean.getProvince_Name(), "/",
                    userAddressBean.getCity_Name() + "/",
                    userAddressBean.getCounty_Name() + "/",
                    userAddressBean.getTown_Name() == null ? "" : userAddressBean.getTown_Name() + "/",
                    userAddressBean.getReceive_Address()));
            // The picker ids are reset from this address so that later region picks start from its
            // province, city and county.
            mProvinceId = userAddressBean.getProvince_Id();
            mCityId = userAddressBean.getCity_Id();
            mCountyId = userAddressBean.getCounty_Id();
            mTownId = userAddressBean.getTown_Id();
            mVillageId = userAddressBean.getVallage_Id();
            mUser.setProvince_Id(mProvinceId);
            mUser.setCity_Id(mCityId);
            mUser.setCounty_Id(mCountyId);
            mUser.setProvince_Name(userAddressBean.getProvince_Name());
            mUser.setCity_Name(userAddressBean.getCity_Name());
            mUser.setCounty_Name(userAddressBean.getCounty_Name());
            // This three-part area name stands only when the address still needs completing;
            // otherwise it is overwritten below with town and village added.
            mUser.setArea_Name(MyTextUtils.getString(userAddressBean.getProvince_Name(),",",userAddressBean.getCity_Name(),",", userAddressBean.getCounty_Name()));
            // An address in state 2 opens the completion prompt and skips storing the user and the
            // stock check, so prices are not recomputed until the address is completed.
            if (userAddressBean.getState() == 2) {//地址需要完善
                showUpdateAddressDialog(userAddressBean);
            } else {
                mUser.setTown_Id(mTownId);
                mUser.setVillage_Id(mVillageId);
                mUser.setTown_Name(userAddressBean.getTown_Name());
                mUser.setVillage_Name(userAddressBean.getVallage_Name());
                // The town is added with its comma only when present, so a null town gives
                // "P,C,Co,V".
                mUser.setArea_Name(MyTextUtils.getString(userAddressBean.getProvince_Name(), ",", userAddressBean.getCity_Name(), ",", userAddressBean.getCounty_Name(), ",", userAddressBean.getTown_Name() != null ? userAddressBean.getTown_Name() + "," : "", userAddressBean.getVallage_Name()));

                // The user is stored with the new region before the stock check reads it through
                // getParams.
                LoginUtil.setLoginType(true, mUser);
                mPresenter.getStockOut();
            }
        }
    }

    private void showSpecialPriceDialog() {
        // The dialog shows the special-offer text; its confirm button continues to
        // checkOrderDetail, and its other button only closes it.
        MsgDialog msgDialog = new MsgDialog(mActivity, false,
                "提示", mSpecialOffer, "继续下单", "考虑一下",
                dialog -> continueSubmitOrder(dialog),
                dialog -> dialog.dismiss());
        msgDialog.show();
    }

    private void continueSubmitOrder(MsgDialog dialog) {
        dialog.dismiss();
        checkOrderDetail();
    }

    /**
     * 返回键先关闭打开的弹窗，否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back closes the new-address popup first, then the consignee popup, and only then
            // ends the page. Other keys go to the default handling.
            if (mNewAddressPW != null && mNewAddressPW.isShowing()) {
                mNewAddressPW.dismiss();
            } else if (mConsigneePW != null && mConsigneePW.isShowing()) {
                mConsigneePW.dismiss();
            } else {
                finish();
            }
        }
        // Back is always consumed so the default handling does not also close the page; other keys
        // get the default behaviour.
        return KeyEvent.KEYCODE_BACK == keyCode || super.onKeyDown(keyCode, event);
    }
}
