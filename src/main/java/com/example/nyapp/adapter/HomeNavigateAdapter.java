/*
 * Binds each home navigation cell's name to tv_title and loads its Pic_Path image into iv_image
 * with Glide, using the Activity passed to the constructor.
 */
package com.example.nyapp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * Icon and name of each home navigation cell.
 */
public class HomeNavigateAdapter extends BaseQuickAdapter<HomePageBean, BaseViewHolder> {

    /**
     * The Activity is kept for Glide image loading.
     */
    private Activity mActivity;

    public HomeNavigateAdapter(List<HomePageBean> data, Activity activity) {
        super(R.layout.item_home_navigate, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean item) {
        helper.setText(R.id.tv_title, item.getName());
        MyGlideUtils.loadImage(mActivity, item.getPic_Path(), helper.getView(R.id.iv_image));
    }
}
