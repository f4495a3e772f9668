package com.example.nyapp.activity.cgj;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * Hot-sale products of the festival page: picture under the activity's frame picture, name and
 * price.
 */
public class HotSaleAdapter extends BaseQuickAdapter<CGJBean.DataBean.TwoBean, BaseViewHolder> {

    private Context mActivity;
    private String mPicUrl;

    public HotSaleAdapter(List<CGJBean.DataBean.TwoBean> data, Context context) {
        super(R.layout.item_cgj_product, data);
        mActivity = context;
    }

    /** The frame picture laid over every cell; set it before the data. */
    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, CGJBean.DataBean.TwoBean item) {
        setCell(helper, mActivity, mPicUrl, item.getPic_Url(), item.getPro_Name(), item.getSpec(), item.getPrice(), item.getUnit());
    }

    /** Fills one item_cgj_product cell; the unit, when there is one, follows the price ("￥12.00/瓶"). */
    static void setCell(BaseViewHolder helper, Context context, String frameUrl, String picUrl, String name, String spec, double price, String unit) {
        helper.setText(R.id.tv_Name, MyTextUtils.getString("[", name, "]", spec))
                .setText(R.id.tv_price, MyTextUtils.getString("￥", DoubleUtils.format2decimals(price), TextUtils.isEmpty(unit) ? "" : "/" + unit));
        MyGlideUtils.loadImage(context, picUrl, helper.getView(R.id.iv_product));
        MyGlideUtils.loadImage(context, frameUrl, helper.getView(R.id.iv_type));
    }
}
