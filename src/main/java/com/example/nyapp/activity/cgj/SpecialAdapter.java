package com.example.nyapp.activity.cgj;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.CGJBean;

import java.util.List;

/**
 * Special-offer products of the festival page, in the same cells as the hot-sale ones.
 */
public class SpecialAdapter extends BaseQuickAdapter<CGJBean.DataBean.FirstBean, BaseViewHolder> {

    private Context mActivity;
    private String mPicUrl;

    public SpecialAdapter(List<CGJBean.DataBean.FirstBean> data, Context context) {
        super(R.layout.item_cgj_product, data);
        mActivity = context;
    }

    /** The frame picture laid over every cell; set it before the data. */
    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, CGJBean.DataBean.FirstBean item) {
        HotSaleAdapter.setCell(helper, mActivity, mPicUrl, item.getPic_Url(), item.getPro_Name(), item.getSpec(), item.getPrice(), item.getUnit());
    }
}
