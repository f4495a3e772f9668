/*
 * Binds cart sections to rows. Header sections get only their title. Product sections get name,
 * spec with a status tip, price, count and image, and valid products also get a check box and
 * count buttons. setStockOutPro stores the product ids a stock check found short and redraws all
 * rows so convert can mark them. Clicks on the check box, image, count and plus/minus views are
 * only registered here; the screen owning the adapter handles them.
 */
package com.example.nyapp.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.ShoppingCartSection;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart lines and the "失效产品" header. A product without a price list is invalid: "已失效"
 * follows its spec and it has no check box or count buttons. Products of the last stock check get
 * "缺货" there instead.
 */
public class ShoppingCartAdapter extends BaseSectionQuickAdapter<ShoppingCartSection, BaseViewHolder> {

    private Context mActivity;
    /**
     * Starts as an empty list, not null, so convert can call contains before any stock check has
     * run.
     */
    private List<Integer> mStockOutPro = new ArrayList<>();

    public ShoppingCartAdapter(List<ShoppingCartSection> data, Context context) {
        super(R.layout.item_shopping_cart, R.layout.item_shopping_cart_head, data);
        mActivity = context;
    }

    public void setStockOutPro(OrderCheckStockBean stockBean) {
        // A null list from the bean is replaced by an empty one to keep that rule.
        mStockOutPro = stockBean.getStockOutPro() == null ? new ArrayList<>() : stockBean.getStockOutPro();
        notifyDataSetChanged();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShoppingCartSection item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartSection item) {
        ShoppingCartBean.DataBean.ProductBean product = item.t;
        boolean valid = product.getPriceList() != null && product.getPriceList().size() > 0;
        CheckBox cbCheck = helper.getView(R.id.cb_Check);
        cbCheck.setChecked(product.is_Submit());
        // Invalid outranks out of stock: a product with no prices shows 已失效 even if its id is in
        // the stock-out list. contains compares the Integer ids with equals.
        String tip = !valid ? "  已失效" : mStockOutPro.contains(product.getPro_Id()) ? "  缺货" : "";
        helper.setText(R.id.tv_Name, product.getPro_Name())
                .setText(R.id.tv_spec, MyTextUtils.getString(product.getSpec(), tip))
                .setText(R.id.tv_price, MyTextUtils.getString("￥", DoubleUtils.format2decimals(product.getPrice())))
                .setText(R.id.tv_shoppingCart_num, String.valueOf(product.getCount()))
                .setGone(R.id.cb_Check, valid)
                .setGone(R.id.tv_minus_car, valid)
                .setGone(R.id.tv_shoppingCart_num, valid)
                .setGone(R.id.tv_add_car, valid)
                .addOnClickListener(R.id.cb_Check, R.id.iv_shoppingCart, R.id.tv_shoppingCart_num, R.id.tv_add_car, R.id.tv_minus_car);
        MyGlideUtils.loadImage(mActivity, product.getPic_Url(), helper.getView(R.id.iv_shoppingCart));
    }
}
