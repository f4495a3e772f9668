/*
 * Loads one product by id and chosen delivery area, fills the detail page, then loads discount
 * packages separately. mId is replaced by the server's Id and by the related whole/retail product,
 * and mAreaId is replaced by the picked region. mData holds the last loaded detail, which clicks
 * and the picture counter read. Buying runs an optional seckill qualification check, then a cart
 * pricing request, then posts the priced product list as a sticky EventBus event before opening
 * the order page. A CountDownTimer drives the seckill bar and is cancelled on destroy.
 */
package com.example.nyapp.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.adverts.SpikeActivity;
import com.example.nyapp.activity.main.DialogAddressSelect;
import com.example.nyapp.activity.main.ShoppingCarActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.NyVpAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ComboPackageListBean;
import com.example.nyapp.classes.DiscountPackageBean;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.Share;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.CustomDialog;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DialogUtil;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.ShareUtil;
import com.example.nyapp.util.TimeTools;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.MyScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情：图片、价格、规格、促销、参数和图文说明；改数量、选配送地区、加入购物车、立即购买。
 * 秒杀商品（isSecKill 2 且接口带秒杀时间）换成秒杀底栏：倒计时，开始后可抢购。
 */
public class ProductDetailActivity extends BaseActivity {

    RelativeLayout mRlTitle, mRlSnapUpRules, mRlBottomView, mRlRebateAd;
    View mViewBarLinear, mViewSpecial;
    TextView mTvTopDot, mTvBottomDot, mTvTimeH, mTvTimeType, mTvSnapUpRules, mTvTitle, mTvVpSelectedPosition,
            mTvVpAllPosition, mTvProductName, mTvProductNameIcon, mTvProductNameYsText, mTvDiscountPackageNum,
            mTvDiscountPackagePrice, mTvEconomize, mTvPromotionMore, mTvCouponPrice, mTvFactoryPrice,
            mTvFactoryPriceTitle, mTvFactoryPriceUtil, mTvMinus, mTvDetailNum, mTvIsAvailable, mTvDeliveryPlace,
            mTvLogistics, mTvManufactureName, mTvRegistrationNumber, mTvApprovalNumber, mTvStandardNumber,
            mTvDosageform, mTvToxicityInstruction, mTvAddress, mTvFullPro, mTvRetailPro;
    ImageView mTvProductNameYsIcon, mIvRebateAd, mIvRetail, mIvBack, mIvShare, mIvTopCar;
    Button mBtnCountDown;
    LinearLayout mLlProductBottom, mLlProductBottomSecKill, mLlDiscountPackage, mLlDiscountPackageContent,
            mLlPromotion, mLlIsAvailable, mLlParamContent;
    ViewPager mVpProductDetail;
    RecyclerView mRcySpecification, mRcyPromotion;
    MyScrollView mSvGroup;
    WebView mWebView;

    /**
     * Starts from the intent and is replaced by the response Id or a related product's id; every
     * request sends it.
     */
    private int mId;
    /**
     * Only sent as a request parameter. Whether the seckill bar shows depends on the response's
     * end time, not on this value.
     */
    private int mIsSecKill;
    /**
     * Stays between 1 and 9999: setCount floors it at 1, and the buttons and 4-digit dialog cap it
     * at 9999.
     */
    private int mCount = 1;
    /**
     * Remembers that the rebate banner was closed, so reloads after an area or whole/retail change
     * keep it hidden.
     */
    private boolean mRebateClosed;
    /**
     * Empty until a region is picked in the address dialog.
     */
    private String mAreaId = "";
    /**
     * Null until the first successful load; onViewClicked ignores every tap except back until
     * then.
     */
    private DetailBean.DataBean mData;
    /**
     * Holds at most one running timer, because setSecKillTime cancels the old one before starting
     * another.
     */
    private CountDownTimer mTimer;
    /**
     * Created on first need and reused each time the seckill has ended.
     */
    private AlertDialog mEndDialog;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private CustomDialog mNumDialog;

    /**
     * 打开商品详情（列表行）
     */
    public static void open(Activity activity, HomeProductBean bean) {
        // Name and type go as empty strings, so the title is blank until the detail loads.
        // isSecKill comes from the row's Marketing_Type.
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        intent.putExtra("isSecKill", bean.getMarketing_Type());
        activity.startActivity(intent);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing id becomes 0 and is sent as is.
        mId = intent.getIntExtra("id", 0);
        mIsSecKill = intent.getIntExtra("isSecKill", 0);
        mTvProductName.setText(intent.getStringExtra("name"));
        if (LoginUtil.isLogin()) {
            // Logged-out users see the layout's default address text until they pick a region.
            mTvAddress.setText(LoginUtil.getAddressStr(LoginUtil.getUser()));
        }
        mRcySpecification.setLayoutManager(new LinearLayoutManager(this));
        mRcyPromotion.setLayoutManager(new LinearLayoutManager(this));
        mVpProductDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Counts from 1 and wraps by picture count. For example, with 3 pictures, position
                // 4 shows 2. mData is always set before the adapter, so it is non-null here.
                mTvVpSelectedPosition.setText(String.valueOf(position % mData.Pics.size() + 1));
            }
        });
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, for example after visiting the cart, so both badges match the
        // stored cart.
        setShopNum();
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so no tick or finish updates views of a destroyed page.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 购物车数量：顶部为全部商品，底部为已勾选商品
     */
    private void setShopNum() {
        setDot(mTvTopDot, AddCartUtils.getShoppingNum());
        setDot(mTvBottomDot, AddCartUtils.getClickShoppingNum());
    }

    private void setDot(TextView dot, int num) {
        dot.setText(String.valueOf(num));
        // A count of zero hides the badge instead of showing 0.
        dot.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private Map<String, String> userParams() {
        // Shared base for the detail, seckill and cart requests; the discount package request does
        // not use it.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    /**
     * 商品详情；areaId 为选择的配送地区（空时按用户地址），决定是否有货
     */
    private void initData() {
        showLoadingDialog();
        Map<String, String> params = userParams();
        params.put("id", String.valueOf(mId));
        params.put("isSecKill", String.valueOf(mIsSecKill));
        params.put("areaId", mAreaId);
        MyOkHttpUtils.getData(UrlContact.getProductDetailUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                DetailBean bean = GsonUtils.getInstance().fromJson(response, DetailBean.class);
                // On failure, the server message is shown and the previously loaded data stays on
                // screen.
                if (bean.Result && bean.Data != null) {
                    setData(bean.Data);
                } else {
                    MyToastUtil.showShortMessage(bean.Message);
                }
            }
        });
    }

    /**
     * Fills every section from one response, then starts the seckill timer if needed and the
     * discount package request. It runs again after each reload: area change, whole/retail switch,
     * or first load.
     */
    private void setData(DetailBean.DataBean d) {
        mData = d;
        // Adopts the server's id, so later requests and the share link use it.
        mId = d.Id;
        // A missing picture list becomes empty, so the counter, pager, paging listener and share
        // code can call size and isEmpty on it.
        if (d.Pics == null) {
            d.Pics = new ArrayList<>();
        }
        // Seckill mode depends only on a non-empty end time from the server.
        boolean secKill = !TextUtils.isEmpty(d.SeckillItem_EndTime);
        mTvProductName.setText(d.Pro_Name);
        mTvProductNameYsText.setText(d.Common_Name);
        mTvFactoryPriceTitle.setText(secKill ? "秒杀价：" : "价格：");
        // Seckill mode shows Seckill_Price under the seckill label; otherwise Price is shown, in
        // both cases formatted to two decimals after "￥".
        mTvFactoryPrice.setText(MyTextUtils.getString("￥", DoubleUtils.format2decimals(secKill ? d.Seckill_Price : d.Price)));
        mTvFactoryPriceUtil.setText(MyTextUtils.getString("/", d.Unit));
        mTvCouponPrice.setText(d.Show_Price);
        mViewSpecial.setVisibility(d.Marketing_Type != 0 ? View.VISIBLE : View.GONE);
        mTvDetailNum.setText(String.valueOf(mCount));
        //图片
        mTvVpSelectedPosition.setText(d.Pics.isEmpty() ? "0" : "1");
        mTvVpAllPosition.setText(String.valueOf(d.Pics.size()));
        // Each page builds a fresh ImageView and loads the picture at that position into it.
        mVpProductDetail.setAdapter(new NyVpAdapter(d.Pics.size()) {
            @Override
            protected View getItemView(int position) {
                ImageView imageView = new ImageView(ProductDetailActivity.this);
                MyGlideUtils.loadImage(ProductDetailActivity.this, d.Pics.get(position), imageView);
                return imageView;
            }
        });
        //规格及阶梯价
        List<String> specs = new ArrayList<>();
        // The first row is the spec. Each price tier then adds a row from Min_Count, "-",
        // Max_Count, the unit, "：￥" and the two-decimal price, in that order.
        specs.add(MyTextUtils.getString("规格：", d.Spec));
        if (d.PriceList != null) {
            for (ShoppingCartBean.DataBean.ProductBean.PriceListBean price : d.PriceList) {
                specs.add(MyTextUtils.getString(price.getMin_Count(), "-", price.getMax_Count(), d.Unit, "：￥", DoubleUtils.format2decimals(price.getPrice())));
            }
        }
        mRcySpecification.setAdapter(textAdapter(specs));
        //促销：先显示两条，“更多”显示全部
        List<String> promotions = d.Promotions == null ? Collections.emptyList() : d.Promotions;
        mLlPromotion.setVisibility(promotions.isEmpty() ? View.GONE : View.VISIBLE);
        mTvPromotionMore.setVisibility(promotions.size() > 2 ? View.VISIBLE : View.GONE);
        // For example, 5 promotions show the first 2 with "more" visible; 2 show both with no
        // button; 0 hide the section.
        mRcyPromotion.setAdapter(textAdapter(promotions.subList(0, Math.min(2, promotions.size()))));
        //配送
        mTvIsAvailable.setText(d.Stock > 0 ? "有货" : "无货");
        mTvDeliveryPlace.setText(d.Delivery_Place);
        mTvLogistics.setText(d.Logistics);
        //参数
        mTvManufactureName.setText(MyTextUtils.getString("生产厂家：", d.Manuf_Name));
        mTvRegistrationNumber.setText(MyTextUtils.getString("登记证号：", d.RegistrationNumber));
        mTvApprovalNumber.setText(MyTextUtils.getString("生产批准证号：", d.ApprovalNumber));
        mTvStandardNumber.setText(MyTextUtils.getString("产品标准号：", d.StandardNumber));
        mTvDosageform.setText(MyTextUtils.getString("剂型：", d.Dosageform));
        mTvToxicityInstruction.setText(MyTextUtils.getString("毒性：", d.ToxicityInstruction));
        //整件/零售
        int on = ContextCompat.getColor(this, R.color.bar);
        int off = ContextCompat.getColor(this, R.color.all_13);
        // Sales_Type 1 highlights the whole-case label; any other value highlights retail.
        mTvFullPro.setTextColor(d.Sales_Type == 1 ? on : off);
        mTvRetailPro.setTextColor(d.Sales_Type == 1 ? off : on);
        mWebView.loadDataWithBaseURL(null, MyTextUtils.getString(d.Detail_Html), "text/html", "utf-8", null);
        // The banner stays hidden when there is no picture or the user closed it earlier.
        mRlRebateAd.setVisibility(TextUtils.isEmpty(d.Rebate_Pic) || mRebateClosed ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(d.Rebate_Pic)) {
            MyGlideUtils.loadImage(this, d.Rebate_Pic, mIvRebateAd);
        }
        //秒杀
        mLlProductBottom.setVisibility(secKill ? View.GONE : View.VISIBLE);
        mLlProductBottomSecKill.setVisibility(secKill ? View.VISIBLE : View.GONE);
        mRlSnapUpRules.setVisibility(secKill ? View.VISIBLE : View.GONE);
        mTvProductNameIcon.setVisibility(secKill ? View.VISIBLE : View.GONE);
        if (secKill) {
            mTvProductNameIcon.setText("秒杀");
            mTvSnapUpRules.setText(Html.fromHtml(MyTextUtils.getString(d.Seckill_Rule)));
            setSecKillTime();
        }
        // Reloaded after every successful detail load, using the id just adopted.
        getDiscountPackage();
    }

    /**
     * One text row per string, using the platform's simple list item layout.
     */
    private BaseQuickAdapter<String, BaseViewHolder> textAdapter(List<String> list) {
        return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
    }

    /**
     * 秒杀倒计时：开始前数到开始，开始后数到结束，结束后提示活动已结束
     */
    private void setSecKillTime() {
        // Stopping the previous timer keeps reloads and onFinish from leaving two timers writing
        // the same text.
        if (mTimer != null) {
            mTimer.cancel();
        }
        long now = System.currentTimeMillis();
        // Server times separate date and time with a T, which is replaced by a space to match the
        // parse pattern.
        long start = SpikeActivity.getStringToDate(mData.SeckillItem_StartTime.replace("T", " "), "yyyy-MM-dd HH:mm:ss");
        long end = SpikeActivity.getStringToDate(mData.SeckillItem_EndTime.replace("T", " "), "yyyy-MM-dd HH:mm:ss");
        boolean started = now >= start;
        // Buying is possible only between start and end.
        mBtnCountDown.setEnabled(started && now < end);
        // Once ended, the label changes, the time is cleared and the end dialog shows; no timer is
        // started.
        if (now >= end) {
            mTvTimeType.setText("已结束");
            mTvTimeH.setText("");
            if (mEndDialog == null) {
                mEndDialog = DialogUtil.getInstance().createEndDialog(this);
            }
            mEndDialog.show();
            return;
        }
        mTvTimeType.setText(started ? "距结束" : "距开始");
        // Counts to start if not yet started, otherwise to end, and onFinish recomputes. For
        // example, start in 90 s and end in 600 s: 90 s under "距开始", then about 510 s under "距结束",
        // then the ended branch.
        mTimer = new CountDownTimer((started ? end : start) - now, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvTimeH.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                setSecKillTime();
            }
        }.start();
    }

    /**
     * 优惠套餐：有套餐时显示套餐数和第一个套餐的价格、节省金额
     */
    private void getDiscountPackage() {
        // Sends only the product id, without login parameters.
        Map<String, String> params = new TreeMap<>();
        params.put("proId", String.valueOf(mId));
        MyOkHttpUtils.getData(UrlContact.getDiscountPackageUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error just hides the section, with no message.
                mLlDiscountPackage.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                DiscountPackageBean bean = GsonUtils.getInstance().fromJson(response, DiscountPackageBean.class);
                // A failed result or missing data gives a null list, which hides the section.
                List<ComboPackageListBean> list = bean.isResult() && bean.getData() != null ? bean.getData().getComboPackageList() : null;
                boolean has = list != null && !list.isEmpty();
                mLlDiscountPackage.setVisibility(has ? View.VISIBLE : View.GONE);
                if (has) {
                    ComboPackageListBean first = list.get(0);
                    mTvDiscountPackageNum.setText(MyTextUtils.getString("共", list.size(), "个套餐"));
                    mTvDiscountPackagePrice.setText(MyTextUtils.getString("￥", DoubleUtils.format2decimals(first.getPackage_Price())));
                    // The saving is Total_Price minus Package_Price of the first package; for
                    // example, 120 and 100 give 20.
                    mTvEconomize.setText(MyTextUtils.getString("省￥", DoubleUtils.format2decimals(DoubleUtils.sub(first.getTotal_Price(), first.getPackage_Price()))));
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Until a detail has loaded, only back responds, because the other cases read mData.
        if (mData == null && view.getId() != R.id.layout_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_minus:
                // Buttons move by one within 1 to 9999 and show a message at either limit.
                if (mCount > 1) {
                    setCount(mCount - 1);
                } else {
                    MyToastUtil.showShortMessage("商品数量最低为1。");
                }
                break;
            case R.id.tv_add:
                if (mCount < 9999) {
                    setCount(mCount + 1);
                } else {
                    MyToastUtil.showShortMessage("超过商品数量限制。");
                }
                break;
            case R.id.tv_detail_num:
                showNumDialog();
                break;
            case R.id.tv_address:
                // The picker returns four region levels; index 3, the most specific, becomes the
                // area id and triggers a reload with the new area.
                DialogAddressSelect addressSelect = new DialogAddressSelect(null, null, null, list -> {
                    mTvAddress.setText(MyTextUtils.getString(list.get(0).getName(), list.get(1).getName(), list.get(2).getName(), list.get(3).getName()));
                    mAreaId = String.valueOf(list.get(3).getId());
                    initData();
                });
                addressSelect.setGravity(Gravity.BOTTOM);
                addressSelect.show(getSupportFragmentManager());
                break;
            case R.id.tv_fullPro:
            case R.id.tv_retailPro:
                //整件和零售是两件关联的商品，切换即打开另一件
                if ((view.getId() == R.id.tv_fullPro) != (mData.Sales_Type == 1)) {
                    if (mData.Relation_Id > 0) {
                        // The related id is loaded like a new product, and the response's Id then
                        // replaces mId again.
                        mId = mData.Relation_Id;
                        initData();
                    } else {
                        MyToastUtil.showShortMessage("暂无该类商品");
                    }
                }
                break;
            case R.id.tv_promotion_more:
                // This button is visible only with more than two promotions, so the full list
                // replaces the two-row adapter.
                mRcyPromotion.setAdapter(textAdapter(mData.Promotions));
                mTvPromotionMore.setVisibility(View.GONE);
                break;
            case R.id.ll_discountPackage:
            case R.id.ll_discountPackageContent:
                Intent intent = new Intent(this, DiscountPackageActivity.class);
                intent.putExtra("id", mId);
                startActivity(intent);
                break;
            case R.id.iv_share:
                Share.DataBean share = new Share.DataBean();
                share.setSharedTitle(mData.Pro_Name);
                share.setSharedContent(MyTextUtils.getString(mData.Common_Name, " ", mData.Spec));
                // Uses the first picture, or an empty string when there is none, and links to
                // WEB_URL_STRING + "/Product/Detail/" + id.
                share.setSharedImage(mData.Pics.isEmpty() ? "" : mData.Pics.get(0));
                share.setSharedUrl(UrlContact.WEB_URL_STRING + "/Product/Detail/" + mId);
                ShareUtil.initShareDate(this, share);
                break;
            case R.id.tv_rebateClose:
                // Stored in the field, so the banner stays hidden across reloads.
                mRebateClosed = true;
                mRlRebateAd.setVisibility(View.GONE);
                break;
            case R.id.rl_top_shoppingcar:
            case R.id.rl_bottom_shoppingcar:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            case R.id.btn_shopingcar:
                // The item is added checked with the current count; the badges refresh and the
                // success message follows without checking any result.
                AddCartUtils.addCart(mId, mCount, true, "");
                setShopNum();
                MyToastUtil.showShortMessage("加入购物车成功");
                break;
            case R.id.btn_goumai:
                toBuy(false);
                break;
            case R.id.btn_count_down:
                toBuy(true);
                break;
            case R.id.rl_kefu:
            case R.id.tv_call:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
                break;
        }
    }

    private void setCount(int count) {
        // Only a lower floor applies here; the upper limit comes from the callers.
        mCount = Math.max(1, count);
        mTvDetailNum.setText(String.valueOf(mCount));
    }

    private void showNumDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_edittext_dialog, null);
        EditText etNum = view.findViewById(R.id.et_content);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Number input with at most 4 digits keeps the value between 0 and 9999, so parseInt
        // cannot overflow. setCount turns 0, or an empty field, into 1.
        etNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etNum.setText(String.valueOf(mCount));
        mNumDialog = new CustomDialog(this, "修改商品数量", view, () -> {
            String num = etNum.getText().toString();
            setCount(TextUtils.isEmpty(num) ? 1 : Integer.parseInt(num));
            mNumDialog.dismiss();
        }, () -> mNumDialog.dismiss());
        mNumDialog.setCancelable(true);
        mNumDialog.show();
    }

    /**
     * 立即购买：秒杀先校验抢购资格；再按购物车接口计价，商品列表粘性发送给确认订单页
     */
    private void toBuy(boolean secKill) {
        // Buying needs a login; the login screen is opened instead.
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        showLoadingDialog();
        if (!secKill) {
            // A plain purchase skips the qualification check and passes a null origin.
            getCart(null);
            return;
        }
        Map<String, String> params = userParams();
        // This request uses capitalized keys, unlike the lower-case id and count keys of the
        // detail request.
        params.put("ProId", String.valueOf(mId));
        params.put("Count", String.valueOf(mCount));
        MyOkHttpUtils.getData(UrlContact.getIsSecKillUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                DialogUtil.getInstance().createErrDialog(ProductDetailActivity.this).show();
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean.isResult()) {
                    // The origin "ProductDetailActivity" marks a qualified seckill purchase. The
                    // loading dialog stays open until getCart answers.
                    getCart("ProductDetailActivity");
                } else {
                    dismissLoadingDialog();
                    DialogUtil.getInstance().createSoldOutDialog(ProductDetailActivity.this, bean.getMessage()).show();
                }
            }
        });
    }

    private void getCart(String from) {
        Map<String, String> params = userParams();
        // Sends a one-element JSON array holding this product, its count and a checked flag,
        // priced the same way as the cart.
        params.put("CartItem", GsonUtils.getInstance().toJson(Collections.singletonList(new Cart(mId, mCount, true))));
        MyOkHttpUtils.postData(UrlContact.getCartUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                ShoppingCartBean bean = GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class);
                if (!bean.isResult()) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                    return;
                }
                // A normal purchase is refused when the server says the product is in a running
                // seckill; a qualified seckill purchase passes.
                if (from == null && "1".equals(bean.getIsSeckillPro())) {//秒杀中的商品只能从活动页抢购
                    MyToastUtil.showShortMessage("秒杀活动已经开始，秒杀商品请前往活动页购买。");
                    return;
                }
                List<ShoppingCartBean.DataBean.ProductBean> product = bean.getData().getProduct();
                // An empty product list means the cart endpoint would not price it, so the buy
                // stops here.
                if (product.isEmpty()) {
                    MyToastUtil.showShortMessage("该商品暂不能购买");
                    return;
                }
                //金额同购物车结算：单价乘数量减赠送金额，赠送和省钱按批发/零售分开
                ShoppingCartBean.DataBean.ProductBean p = product.get(0);
                boolean whole = p.getSales_Type() == 1;
                // Posted sticky before the order page starts, so that page can still receive the
                // list after it subscribes.
                EventBus.getDefault().postSticky(product);
                Intent intent = new Intent(ProductDetailActivity.this, OrderSubmitActivity.class);
                intent.putExtra("from", from);
                // For example, price 10, count 3 and free amount 5 give a total of 25.
                intent.putExtra("totalPrice", DoubleUtils.sub(DoubleUtils.mul(p.getPrice(), p.getCount()), p.getFree_Price()));
                // Each amount goes to either the whole-case key or the retail key, depending on
                // Sales_Type, and 0 goes to the other key.
                intent.putExtra("freePrice", whole ? p.getFree_Price() : 0d);
                intent.putExtra("retailFreePrice", whole ? 0d : p.getFree_Price());
                intent.putExtra("EarnPrice", whole ? p.getEarn_Price() : 0d);
                intent.putExtra("retailEarnPrice", whole ? 0d : p.getEarn_Price());
                intent.putExtra("SpecialOffer", bean.getData().getSpecial_offer());
                startActivity(intent);
            }
        });
    }

    /**
     * 商品详情接口的返回
     */
    static class DetailBean {
        /**
         * Gson fills these fields by name, so they keep the response's capitalized keys; the code
         * reads them directly instead of through getters.
         */
        boolean Result;
        String Message;
        DataBean Data;

        static class DataBean {
            /**
             * Sales_Type 1 means whole case and any other value means retail; Relation_Id 0 or
             * below means there is no related product.
             */
            int Id, Marketing_Type, Sales_Type, Relation_Id, Stock;
            double Price, Seckill_Price;
            String Pro_Name, Common_Name, Spec, Unit, Show_Price, Manuf_Name, RegistrationNumber, ApprovalNumber,
                    StandardNumber, Dosageform, ToxicityInstruction, Delivery_Place, Logistics, Detail_Html, Rebate_Pic,
                    Seckill_Rule, SeckillItem_StartTime, SeckillItem_EndTime;
            /**
             * Either list may be missing in the response; setData replaces a null Pics and treats
             * a null Promotions as empty.
             */
            List<String> Pics, Promotions;
            /**
             * Reuses the cart's price tier type, so the tier rows read the same getters as the
             * cart.
             */
            List<ShoppingCartBean.DataBean.ProductBean.PriceListBean> PriceList;
        }
    }
}
