/*
 * Fills big-picture product rows from HomePageBean items for a BaseQuickAdapter list. convert
 * writes the name, an empty spec line, a price, a unit prefix and a company unit chosen by
 * visibility and login rules, toggles a special marker, and loads the image with Glide. A tap does
 * not navigate directly. It posts a HomeHotClickBean with the row's current adapter position on
 * the default EventBus, so a subscriber decides what happens next.
 */
package com.example.nyapp.activity.adverts;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.HomeHotClickBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeProductPicBigAdapter extends BaseQuickAdapter<HomePageBean, BaseViewHolder> {

    /**
     * Activity passed to the Glide loader as its context.
     */
    private Activity mContext;

    public HomeProductPicBigAdapter(List<HomePageBean> data, Activity context) {
        super(R.layout.rcy_home_products_pic_big_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomePageBean item) {
        if (item != null) {
            String pro_Name = item.getPro_Name();
            // Appending "" turns the visibility value into text, so the checks below compare
            // against "0" and "1" as strings.
            String visibleSet=item.getVisible_Set()+"";
            String visibleSetLogin= LoginUtil.getProVisibleSet();
            // Defaults are an empty price and company unit with a fixed unit character, and each
            // branch below overrides only what it needs.
            String priceStr="";
            String priceUnitStr="\uffe5";
            String priceUnitCompanyStr="";
            // Visibility "0" always shows the two-decimal price with its company unit, whatever
            // the login state.
            if("0".equals(visibleSet)){
                priceStr=DoubleUtils.format2decimals(item.getPrice());
                priceUnitCompanyStr= MyTextUtils.getString("",item.getPriceCompany());
            }
            else if("1".equals(visibleSet) && !LoginUtil.isLogin()){
                priceStr="\u767b\u5f55\u540e\u67e5\u770b";
                priceUnitStr="";
            }
            else if("1".equals(visibleSet) && LoginUtil.isLogin() && "1".equals(visibleSetLogin)){
                // A logged-in user whose login setting is "1" sees the price only when it is
                // non-zero. A price of 0 shows the item's own prompt text instead.
                if(item.getPrice()!=0) {
                    priceStr=DoubleUtils.format2decimals(item.getPrice());
                    priceUnitCompanyStr = MyTextUtils.getString("", item.getPriceCompany());
                }else {
                    priceStr=item.getPrompt();
                    priceUnitStr="";
                }
            }
            else{
                priceStr="\u8054\u7cfb\u5ba2\u670d\u67e5\u770b";
                priceUnitStr="";
            }
            helper.setText(R.id.tv_shopping_name_hot, pro_Name)
                    .setText(R.id.tv_shopping_spec_hot, "")
                    .setText(R.id.tv_shopping_u_hot, priceUnitStr)
                    .setText(R.id.tv_shopping_price_hot, priceStr)
                    .setText(R.id.tv_unit_hot,priceUnitCompanyStr)
                    .setGone(R.id.view_special_hot, item.getMarketing_Type() == 6);
            MyGlideUtils.loadImage(mContext, item.getPro_img(), helper.getView(R.id.iv_shopping_pic_hot));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than bind time, so it follows rows
                    // that moved after binding.
                    final int position = helper.getAdapterPosition();
                    EventBus.getDefault().post(new HomeHotClickBean(3, "\u7279\u60e0\u62a2\u8d2d\u4ea7\u54c1", position));
                }
            });
        }
    }
}
