/*
 * Shows the shopping cart kept locally by AddCartUtils, with server-side product details, running
 * totals and a settle button. initData turns the local cart into JSON in mCartItem and asks the
 * presenter for cart data. getParams supplies the "Cart" request fields. The reply reaches
 * setShoppingCartData or setShoppingCartErrData. On success mProductBeanList is rebuilt and
 * getTotalData recomputes totals and the checked list. If isSettlement is set, the order page
 * opens. User actions write to the local cart through AddCartUtils and then call initData again.
 * EventBus events can also trigger a reload or mark out-of-stock items.
 */
package com.example.nyapp.activity.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.ShoppingCartAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseEventBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.ShoppingCartSection;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.CustomDialog;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MsgDialog;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartFragment extends Fragment implements MainContract.ShoppingCartView, OnRefreshListener {
    //购物车商品列表
    private List<ShoppingCartSection> mProductBeanList = new ArrayList<>();

    //购物车商品
    private String mCartItem;

    /**
     * Host activity, cast in onCreate, so the fragment needs a BaseActivity host. It is used for
     * inflating, starting screens and the loading dialog.
     */
    private BaseActivity mActivity;

    private ShoppingCartAdapter mShoppingCartAdapter;

    @BindView(R.id.view_bar)
    View mViewBar;

    @BindView(R.id.layout_back)
    LinearLayout mLayoutBack;       //返回

    @BindView(R.id.tv_edit)
    TextView mTvEdit;               //编辑

    @BindView(R.id.swipe_target)
    RecyclerView mRcyShoppingCart;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.rl_settlement)
    RelativeLayout mRlSettlement;   //结算栏

    @BindView(R.id.cb_all)
    CheckBox mCbAll;                //全选

    @BindView(R.id.rl_balance)
    RelativeLayout mRlBalance;

    @BindView(R.id.tv_delete)
    TextView mTvDelete;             //删除

    @BindView(R.id.tv_total_prices)
    TextView mTvTotalPrices;        //总价

    @BindView(R.id.tv_selectedNum)
    TextView mTvSelectedNum;        //选中的商品数量

    @BindView(R.id.ll_To_Settlement)
    LinearLayout mLlToSettlement;   //结算

    private View mEmptyView;
    private View mFootView;

    /**
     * Injected through setPresenter. Until it is set, initData stores mCartItem but sends no
     * request.
     */
    private MainContract.Presenter mPresenter;

    /**
     * After getTotalData, this is the sum of price × count over checked valid products, minus both
     * free-price sums. Example: 10×3 + 5×2 = 40, wholesale free 2 and retail free 1, gives 37.
     */
    private double mTotalMoney;          //总价(包括赠品)
    private double mTotalFreePrice;       //总赠品价格
    private double mRetailTotalFreePrice;  //零售赠品总价
    /**
     * Wholesale savings, from products with Sales_Type 1. These are subtracted only for the
     * displayed total, not from mTotalMoney.
     */
    private double mEarnPrice;            //省钱（总价）
    private double mRetailEarnPrice;       //零售省钱总价
    /**
     * Checked products that have a non-empty price list, rebuilt by getTotalData. The same
     * instance is cleared and refilled each time, and it is posted sticky to the order page on
     * settlement.
     */
    public List<ShoppingCartBean.DataBean.ProductBean> mCheckProductList;//已勾选商品数据
    private CustomDialog mNumUpdateDialog;                  //商品数量更新弹窗
    private MyMsgDialog mSecKillDialog;                     //秒杀弹窗
    /**
     * Set when settle is tapped. It is cleared after opening the order page, after closing the
     * flash-sale dialog, or when the cart request fails.
     */
    private boolean isSettlement = false;                    //是否点击的结算按钮


    /**
     * 界面初始化
     */
    @SuppressLint("InflateParams")
    private void initView() {
        // Pull-down gestures call onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);//下拉刷新监听
        // The bar spacer view is shown only on API 19 and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mViewBar.setVisibility(View.GONE);
        } else {
            mViewBar.setVisibility(View.VISIBLE);
        }
        mLayoutBack.setVisibility(View.GONE);

        //设置购物车为空时候的界面
        mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_cart_empty, null);
        TextView tvToShopping = mEmptyView.findViewById(R.id.tv_toShopping);
        // Posts the plain string "toHome" on EventBus; this fragment does not handle it itself.
        tvToShopping.setOnClickListener(v -> EventBus.getDefault().post("toHome"));

        //设置购物车最下角清除无用产品按钮
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.view_cart_foot, null);
        TextView tvClearCart = mFootView.findViewById(R.id.tv_clearCart);
        // The footer holds the button that clears invalid rows. It is attached only when the reply
        // contains invalid products.
        tvClearCart.setOnClickListener(v -> clearInvalidProducts(v));

        mRcyShoppingCart.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built on mProductBeanList itself, so clearing or adding rows changes its
        // backing data before setNewData is called.
        mShoppingCartAdapter = new ShoppingCartAdapter(mProductBeanList, mActivity);
        mRcyShoppingCart.setAdapter(mShoppingCartAdapter);
        //设置商品列表为空时的界面
        mShoppingCartAdapter.setEmptyView(mEmptyView);

        mShoppingCartAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * 清除无用产品
     */
    private void clearInvalidProducts(View v) {
        // A row counts as invalid here when its price list is null or empty. getTotalData uses the
        // same test to exclude rows from settlement.
        for (ShoppingCartSection entity : mProductBeanList) {
            if (!entity.isHeader) {//如果该项不属于头部
                ShoppingCartBean.DataBean.ProductBean product = entity.t;
                if (product != null) {//获取产品数据成功时
                    List<ShoppingCartBean.DataBean.ProductBean.PriceListBean> priceList = product.getPriceList();
                    if (priceList == null || priceList.size() <= 0) {//要删除的无效产品的priceList价格集合要为空
                        AddCartUtils.delete(product.getPro_Id());//调用删除购物车方法
                    }
                }
            }
        }
        // Deletes are local only, so a reload is needed for the server reply to drop the rows.
        initData();//重新获取购物车数据
    }

    /**
     * 购物车列表中的部分点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mProductBeanList directly; only a footer is ever added, never a header
        // view.
        ShoppingCartBean.DataBean.ProductBean product = mProductBeanList.get(position).t;//获取当前数据
        switch (view.getId()) {
            case R.id.cb_Check://商品前的选项框
                // The flag is flipped locally and stored with updateCart. getTotalData then
                // recalculates at once, while initData fetches the server's view.
                product.setIs_Submit(!product.is_Submit());//修改该商品数据是否勾选属性
                mShoppingCartAdapter.setNewData(mProductBeanList);//更新购物车列表数据
                AddCartUtils.updateCart(product.getPro_Id(), product.getCount(), product.is_Submit(), "");
                initData();//重新加载购物车数据
                getTotalData();//重新调用底部数据
                break;
            case R.id.iv_shoppingCart://商品图片
                //跳转到该商品详情界面
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("id", product.getPro_Id());
                startActivity(intent);
                break;
            case R.id.tv_shoppingCart_num://商品数量
                showNumUpdateDialog(position);
                break;
            case R.id.tv_add_car://商品数量加
                int num = product.getCount();
                // 9999 is the same upper bound the quantity dialog enforces.
                if (num >= 9999) {
                    MyToastUtil.showShortMessage("超过商品数量限制。");
                    return;
                }
                AddCartUtils.updateCart(product.getPro_Id(), num + 1, product.is_Submit(), "");
                initData();
                break;
            case R.id.tv_minus_car://商品数量减
                num = product.getCount();
                // At a count of 1 the tap is ignored, without a message.
                if (num > 1) {  //数量最少为1
                    AddCartUtils.updateCart(product.getPro_Id(), num - 1, product.is_Submit(), "");
                    initData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for any BaseEventBean, but only the "ShoppingCar" type reloads the
     * cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShoppingCart(BaseEventBean bean) {
        if ("ShoppingCar".equals(bean.getType())) {
            initData();
        }
    }

    /**
     * 删除已勾选商品
     *
     * @param list   已选中的商品列表
     * @param dialog 弹出框
     */
    private void deleteSelectedProducts(List<ShoppingCartBean.DataBean.ProductBean> list, MsgDialog dialog) {
        // Each product is removed from the local cart only. The following initData makes the
        // server reply reflect the deletion.
        for (ShoppingCartBean.DataBean.ProductBean product : list) {
            AddCartUtils.delete(product.getPro_Id());
        }
        initData();
        getTotalData();
        dialog.dismiss();
    }

    /**
     * 统计价格以及赠品等数据
     */
    private void getTotalData() {
        // All five sums restart from zero, so each call is a full recomputation over
        // mProductBeanList.
        mTotalMoney = 0.00;
        mTotalFreePrice = 0.00;
        mRetailTotalFreePrice = 0.00;
        mEarnPrice = 0.00;
        mRetailEarnPrice = 0.00;

        if (mCheckProductList == null) {
            mCheckProductList = new ArrayList<>();
        } else {
            mCheckProductList.clear();
        }

        // checkAll starts true. Any non-null unchecked row, valid or invalid, clears it. An empty
        // list or a list of only headers leaves select-all checked.
        boolean checkAll = true;
        boolean isClickable = false;
        for (ShoppingCartSection entity : mProductBeanList) {
            ShoppingCartBean.DataBean.ProductBean product = entity.t;
            if (product != null) {//产品不为空时
                if (product.is_Submit()) {//勾选了复选框
                    List<ShoppingCartBean.DataBean.ProductBean.PriceListBean> priceList = product.getPriceList();
                    // Checked rows without prices are skipped entirely. They add nothing to totals
                    // or to mCheckProductList, and they do not affect checkAll.
                    if (priceList != null && priceList.size() != 0) {//表示该产品为有效产品
                        isClickable = true;//标记该产品为有效的结算产品
                        mCheckProductList.add(product);//添加有效结算产品
                        double price = DoubleUtils.mul(product.getPrice(), product.getCount());//单价乘以数量
                        mTotalMoney = DoubleUtils.add(mTotalMoney, price);
                        // Sales_Type 1 goes to the wholesale sums; every other value goes to the
                        // retail sums.
                        if (product.getSales_Type() == 1) {//批发
                            mTotalFreePrice = DoubleUtils.add(mTotalFreePrice, product.getFree_Price());
                            mEarnPrice = DoubleUtils.add(mEarnPrice, product.getEarn_Price());
                        } else {//零售
                            mRetailTotalFreePrice = DoubleUtils.add(mRetailTotalFreePrice, product.getFree_Price());
                            mRetailEarnPrice = DoubleUtils.add(mRetailEarnPrice, product.getEarn_Price());
                        }
                    }
                } else {
                    checkAll = false;
                }
            }
        }
        mTvSelectedNum.setText(MyTextUtils.getString("(", String.valueOf(mCheckProductList.size()), ")"));
        // Example continued: 40 − (2 + 1) = 37 stored in mTotalMoney.
        mTotalMoney = DoubleUtils.sub(mTotalMoney, DoubleUtils.add(mTotalFreePrice, mRetailTotalFreePrice));
        //判断是否为全选
        mCbAll.setChecked(checkAll);
        //设置结算字体样式
        mLlToSettlement.setEnabled(isClickable);
        // Settlement is enabled and coloured only when at least one checked valid product exists.
        mLlToSettlement.setBackgroundResource(isClickable ? R.drawable.shape_bg_fea524_to_ff660c : R.color.all_C);

        double totalDiscount = DoubleUtils.add(mEarnPrice, mRetailEarnPrice);//结算优惠
        // The label shows mTotalMoney minus wholesale and retail savings. With savings of 4 and 0
        // in the example, 37 − 4 = 33 is formatted through format2decimals2.
        mTvTotalPrices.setText(DoubleUtils.format2decimals2(DoubleUtils.sub(mTotalMoney, totalDiscount)));
    }

    /**
     * 获取购物车数据
     */
    private void initData() {
        boolean hasData = true;
        // The local cart is the source of truth; the server call only enriches it.
        List<Cart> nativeCartData = AddCartUtils.getNativeCartData();
        if (nativeCartData == null || nativeCartData.size() <= 0) {
            hasData = false;
        } else {
            mCartItem = GsonUtils.getInstance().toJson(nativeCartData);
            if (mPresenter != null) {
                mPresenter.getShoppingCartData();
            }
        }
        // With an empty local cart, no request is sent. The balance bar is hidden and the adapter
        // gets a fresh empty list, while mProductBeanList itself keeps its old rows.
        if (!hasData) {
            mRlBalance.setVisibility(View.GONE);
            //设置所选数据源
            mShoppingCartAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.cb_all, R.id.tv_delete, R.id.tv_edit, R.id.ll_To_Settlement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                //选定所有商品
                for (ShoppingCartSection entity : mProductBeanList) {
                    ShoppingCartBean.DataBean.ProductBean product = entity.t;
                    if (product != null) {
                        product.setIs_Submit(mCbAll.isChecked());
                        AddCartUtils.updateCart(product.getPro_Id(), product.getCount(), product.is_Submit(), "");
                    }
                }
                //设置商品数据源
                mShoppingCartAdapter.setNewData(mProductBeanList);
                initData();
                getTotalData();
                break;
            case R.id.ll_To_Settlement://结算
                if (LoginUtil.isLogin()) {
                    // Navigation does not happen here. The flag makes setShoppingCartData open the
                    // order page once fresh data arrives.
                    isSettlement = true;
                    //调用购物车接口
                    initData();

                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.tv_delete://删除购物车
                // Only checked non-header rows are collected. Nothing happens if none are checked.
                List<ShoppingCartBean.DataBean.ProductBean> deleteList = new ArrayList<>();
                for (ShoppingCartSection entity : mProductBeanList) {
                    if (!entity.isHeader) {//如果不是头部
                        ShoppingCartBean.DataBean.ProductBean product = entity.t;
                        if (product.is_Submit()) {
                            deleteList.add(product);
                        }
                    }
                }
                if (deleteList.size() > 0) {//长度大于0时
                    // Confirm deletes the rows and dismisses the dialog; cancel only dismisses it.
                    MsgDialog tipsDialog = new MsgDialog(mActivity,
                            "确认要删除这" + deleteList.size() + "个商品吗？", dialog -> deleteSelectedProducts(deleteList, dialog),
                            Dialog::dismiss);
                    tipsDialog.show();
                }
                break;
            case R.id.tv_edit://编辑状态
                // The label text itself is the edit-mode state. "编辑" means normal mode, so tapping
                // switches to delete mode and hides the settlement bar.
                if ("编辑".equals(mTvEdit.getText().toString())) {
                    mTvEdit.setText("完成");
                    mRlSettlement.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.VISIBLE);
                } else {
                    mTvEdit.setText("编辑");
                    mRlSettlement.setVisibility(View.VISIBLE);
                    mTvDelete.setVisibility(View.GONE);
                }
                getTotalData();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
        mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        // Binds the @BindView fields and the @OnClick handler to this layout. initView relies on
        // these being bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the bound views are available.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, it leaves edit mode and reloads the cart.
        mTvEdit.setText("编辑");
        mRlSettlement.setVisibility(View.VISIBLE);
        mTvDelete.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册订阅者
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showProgressDialog() {
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    //获取部分需要的数据类上传的请求数据
    @Override
    public Map<String, String> getParams(String key) {
        // TreeMap keeps keys in sorted order. Any key other than "Cart" returns an empty map.
        Map<String, String> params = new TreeMap<>();
        switch (key) {
            case "Cart":
                params.put("loginKey", LoginUtil.getUserName());//用户登录名
                // Identifies the device alongside the login name, with the local cart JSON as the
                // third field.
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("CartItem", mCartItem);
                break;
        }
        return params;
    }

    @Override
    public void setShoppingCartData(ShoppingCartBean cartBean) {
        // A null or failed response keeps the current list unchanged and drops a pending settlement.
        if (cartBean == null || !cartBean.isResult()) {
            isSettlement = false;
            return;
        }
        ShoppingCartBean.DataBean data = cartBean.getData();
        if (data != null) {
            // The list is replaced only when data is present; a null data object leaves everything
            // as it was.
            mProductBeanList.clear();
            List<ShoppingCartBean.DataBean.ProductBean> productList = data.getProduct();
            for (ShoppingCartBean.DataBean.ProductBean product : productList) {
                mProductBeanList.add(new ShoppingCartSection(product));
            }

            // Footers are removed before possibly re-adding mFootView, so repeated replies do not
            // stack footers.
            mShoppingCartAdapter.removeAllFooterView();//移除所有的尾部

            //显示失效商品
            List<ShoppingCartBean.DataBean.ProductBean> invalidProductList = data.getInvalidProduct();
            if (invalidProductList != null && invalidProductList.size() > 0) {
                mShoppingCartAdapter.addFooterView(mFootView);
                // A header row separates invalid products. Its t is null, so the loops that check
                // for null skip it.
                mProductBeanList.add(new ShoppingCartSection(true, "失效产品"));// 给下面数据加标题
                for (ShoppingCartBean.DataBean.ProductBean product : invalidProductList) {
                    mProductBeanList.add(new ShoppingCartSection(product));
                }
            }

            if (mProductBeanList != null && mProductBeanList.size() > 0) {
                // Calls the no-argument overload, which runs getTotalData. This makes the totals
                // and mCheckProductList current before they go into the intent.
                setShoppingCartData();

                if (isSettlement) {
                    // A reply with IsSeckillPro equal to "1" blocks settlement and shows the
                    // flash-sale notice instead.
                    if (!"1".equals(cartBean.getIsSeckillPro())) {//不是秒杀中的商品
                        isSettlement = false;
                        // Posted sticky so the order page can still receive the checked list after
                        // it starts.
                        EventBus.getDefault().postSticky(mCheckProductList);
                        Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
                        intent.putExtra("from", "activity");// 表示从哪里跳转过来
                        intent.putExtra("totalPrice", mTotalMoney);           //金额
                        intent.putExtra("freePrice", mTotalFreePrice);        //赠送金额
                        intent.putExtra("retailFreePrice", mRetailTotalFreePrice);//零售赠送金额
                        intent.putExtra("EarnPrice", mEarnPrice);              //省钱（总价）
                        intent.putExtra("retailEarnPrice", mRetailEarnPrice);   //零售省钱总价
                        intent.putExtra("SpecialOffer", data.getSpecial_offer()); //特价金额
                        mActivity.startActivity(intent);
                    } else {
                        //秒杀弹窗
                        showSecKillDialog();
                    }

                }
            } else {
                // A reply with no rows hides the balance bar and shows the empty view through an
                // empty list.
                mRlBalance.setVisibility(View.GONE);
                if (mShoppingCartAdapter == null) {
                    mShoppingCartAdapter = new ShoppingCartAdapter(mProductBeanList, mActivity);
                    //设置商品列表为空时(首次)的界面
                    mShoppingCartAdapter.setEmptyView(mEmptyView);
                    mRcyShoppingCart.setAdapter(mShoppingCartAdapter);
                } else {
                    //设置所选数据源
                    mShoppingCartAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    @Override
    public void setShoppingCartErrData() {
        // On failure the existing list stays visible while the balance bar is hidden, and a pending
        // settlement is dropped.
        isSettlement = false;
        mRlBalance.setVisibility(View.GONE);
        //设置所选数据源
        mShoppingCartAdapter.setNewData(mProductBeanList);
        MyToastUtil.showShortMessage("购物车请求失败！请稍后重试！");
    }

    //显示商品数量编辑弹窗
    private void showNumUpdateDialog(final int position) {
        ShoppingCartBean.DataBean.ProductBean product = mProductBeanList.get(position).t;
        if (product != null) {

            // Each tap builds a new dialog preloaded with the row's current count.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.view_shopping_num_update, null);
            EditText et_num = view.findViewById(R.id.et_num);

            et_num.setText(String.valueOf(product.getCount()));

            Button numSubtract = view.findViewById(R.id.btn_numSubtract);
            numSubtract.setOnClickListener(v -> {
                // getNum treats an empty field as "1", so clearing the field and pressing minus
                // shows the minimum message.
                int numInt = Integer.valueOf(getNum(et_num));
                if (numInt > 1) {  //数量最少为1
                    et_num.setText(String.valueOf(numInt - 1));
                } else {
                    MyToastUtil.showShortMessage("商品数量最低为1。");
                }
            });
            Button numAdd = view.findViewById(R.id.btn_numAdd);
            numAdd.setOnClickListener(v -> {
                int numInt = Integer.valueOf(getNum(et_num));
                // Buttons keep the value within 1..9999; typed text is passed on as entered.
                if (numInt < 9999) { //数量最多为9999
                    et_num.setText(String.valueOf(numInt + 1));
                } else {
                    MyToastUtil.showShortMessage("超过商品数量限制。");
                }
            });

            // Confirm passes the field text to updateProductNum; cancel only closes the dialog.
            mNumUpdateDialog = new CustomDialog(mActivity, "修改商品数量", view,
                    () -> updateProductNum(product, getNum(et_num)),
                    () -> dismissNumUpdateDialog());
            // Not cancelable, so only the two buttons can close it and mNumUpdateDialog stays in
            // step.
            mNumUpdateDialog.setCancelable(false);
            mNumUpdateDialog.show();
        }
    }

    //弹窗里的数量，空时为1
    private static String getNum(EditText etNum) {
        String text = etNum.getText().toString();
        // An empty field yields "1", for example when the user deletes all digits.
        return TextUtils.isEmpty(text) ? "1" : text;
    }

    //修改商品数量弹窗确定后的事件
    private void updateProductNum(ShoppingCartBean.DataBean.ProductBean product, String num) {
        mNumUpdateDialog.dismiss();
        // The typed number is parsed and stored in the local cart. initData then refreshes rows
        // and totals from the server.
        AddCartUtils.updateCart(product.getPro_Id(), Integer.valueOf(num), product.is_Submit(), "");
        initData();
    }

    //修改商品数量弹窗取消后的事件
    private void dismissNumUpdateDialog() {
        mNumUpdateDialog.dismiss();
    }

    //显示秒杀弹窗
    private void showSecKillDialog() {
        // Only a confirm action is given. Confirming clears isSettlement, so the next settle tap
        // starts a fresh check.
        mSecKillDialog = new MyMsgDialog(mActivity, "秒杀活动已经开始，秒杀商品请前往活动页购买。",
                () -> dismissSecKillDialog(), null);
        mSecKillDialog.setCancelable(false);
        mSecKillDialog.show();
    }

    //秒杀弹窗确定后的事件
    private void dismissSecKillDialog() {
        isSettlement = false;
        mSecKillDialog.dismiss();
    }

    /*
     * 下拉刷新监听
     * */
    @Override
    public void onRefresh() {
        // Refreshing also leaves edit mode, as onResume does.
        mTvEdit.setText("编辑");
        mRlSettlement.setVisibility(View.VISIBLE);
        mTvDelete.setVisibility(View.GONE);
        initData();

        // The spinner stops right away; the cart request continues in the background and updates
        // the list when it returns.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    /*
     * 设置缺货商品
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStockOutPro(OrderCheckStockBean stockBean) {
        // Marks rows whose stock check failed. This runs on the main thread because the adapter
        // updates views.
        mShoppingCartAdapter.setStockOutPro(stockBean);
    }

    //设置购物车商品
    private void setShoppingCartData() {
        // An empty list hides the balance bar and skips totals, leaving the previous sums in
        // place.
        if (mProductBeanList.size() == 0) {
            mRlBalance.setVisibility(View.GONE);
        } else {
            getTotalData();
            mRlBalance.setVisibility(View.VISIBLE);
        }
        // The adapter is created in initView, so this branch runs only if that has not happened
        // yet.
        if (mShoppingCartAdapter == null) {
            mShoppingCartAdapter = new ShoppingCartAdapter(mProductBeanList, mActivity);
            //设置商品列表为空时的界面
            mShoppingCartAdapter.setEmptyView(mEmptyView);
            mRcyShoppingCart.setAdapter(mShoppingCartAdapter);
        } else {
            mShoppingCartAdapter.setNewData(mProductBeanList);
        }
    }
}
