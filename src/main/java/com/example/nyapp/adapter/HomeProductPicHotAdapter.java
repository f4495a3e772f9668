/*
 * Draws one hot-deal product cell: a name line, the price with currency sign and unit, a marker
 * view and a picture loaded through MyGlideUtils.
 */
package com.example.nyapp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class HomeProductPicHotAdapter extends BaseQuickAdapter<HomeProductBean, BaseViewHolder> {

    private Activity mContext;

    public HomeProductPicHotAdapter(List<HomeProductBean> data, Activity activity) {
        super(R.layout.rcy_home_products_pic_hot_item, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean item) {
        if (item != null) {
            String showPrice = "";
            String unit = MyTextUtils.getString("元/", item.getUnit());
            // The name is "[" plus Pro_Name plus "]" followed directly by Total_Content,
            // Common_Name and Dosageform with no separators. For example, "A", "500ml", "B" and
            // "C" give "[A]500mlBC".
            String shopName = "[" + item.getPro_Name() + "]" + item.getTotal_Content() + item.getCommon_Name() + item.getDosageform();
            String u = "￥";
            // A price of exactly 0 switches to the server's Show_Price text and blanks the "￥"
            // sign and the unit. Any other price is formatted by DoubleUtils.format2decimals and
            // shown with "￥" and "元/" plus the unit.
            if (item.getPrice() == 0) {
                showPrice = item.getShow_Price();
                u = "";
                unit = "";
            } else {
                //价格
                showPrice = DoubleUtils.format2decimals(item.getPrice());
            }

            // The spec text is always set to empty.
            helper
                    .setText(R.id.tv_shopping_name_hot, shopName)
                    .setText(R.id.tv_shopping_spec_hot, "")
                    .setText(R.id.tv_shopping_u_hot, u)
                    .setText(R.id.tv_shopping_price_hot, showPrice)
                    .setText(R.id.tv_unit_hot, unit)
                    .setGone(R.id.view_special_hot, item.getMarketing_Type() == 6);
            //商品图片
            MyGlideUtils.loadImage(mContext, item.getPic_Url(), helper.getView(R.id.iv_shopping_pic_hot));
        }
    }
}
