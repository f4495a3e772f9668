/*
 * Lists combo packages, each with its name, package price and original price. Each package can be
 * closed, showing a strip of product pictures, or open, showing full product rows. Both forms are
 * rebuilt on every bind. mOpened records which positions are open; setClick flips one position and
 * rebinds it. Taps on the add-to-cart button, the title and the picture strip go to the item-child
 * click listener.
 */
package com.example.nyapp.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ComboPackageListBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * Combo packages. A closed package shows a strip of its product pictures (hs_close), an open one
 * the product rows; setClick toggles one package between the two.
 */
public class DiscountPackageAdapter extends BaseQuickAdapter<ComboPackageListBean, BaseViewHolder> {

    private Context mActivity;
    /**
     * Keyed by layout position. An absent key reads as false, so every package starts closed.
     */
    private final SparseBooleanArray mOpened = new SparseBooleanArray();

    public DiscountPackageAdapter(List<ComboPackageListBean> data, Context context) {
        super(R.layout.item_discount_package, data);
        mActivity = context;
    }

    public void setClick(int position) {
        // Flips the state, for example closed to open, and rebinds only that row.
        mOpened.put(position, !mOpened.get(position));
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboPackageListBean item) {
        // In the BRVAH setGone, true means visible. So hs_close shows when closed and
        // ll_paramContent shows when open.
        boolean opened = mOpened.get(helper.getLayoutPosition());
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_discountPackagePrice, MyTextUtils.getString("套餐价：￥", DoubleUtils.format2decimals(item.getPackage_Price()),
                        "  原价：￥", DoubleUtils.format2decimals(item.getTotal_Price())))
                .setGone(R.id.hs_close, !opened)
                .setGone(R.id.ll_paramContent, opened)
                .addOnClickListener(R.id.btn_addCart, R.id.rl_discountPackageTitle, R.id.hs_close);
        LinearLayout closePics = helper.getView(R.id.ll_content);
        LinearLayout openPros = helper.getView(R.id.ll_paramContent);
        // Rows are recycled, so both containers are emptied before refilling; otherwise products
        // from a previous package would remain.
        closePics.removeAllViews();
        openPros.removeAllViews();
        // Each picture is a square one fifth of the screen width, for example 216 px on a 1080 px
        // screen.
        int size = mActivity.getResources().getDisplayMetrics().widthPixels / 5;
        for (ComboPackageListBean.ComboPackageProListBean pro : item.getComboPackageProList()) {
            ImageView imageView = new ImageView(mActivity);
            closePics.addView(imageView, size, size);
            MyGlideUtils.loadImage(mActivity, pro.getPic_Url(), imageView);
            // The open form reuses the shared product row from OrderProductAdapter, one row per
            // package product.
            OrderProductAdapter.addProductRow(openPros, pro.getPic_Url(), pro.getPro_Name(), pro.getSpec(), pro.getPrice(), pro.getCount());
        }
    }
}
