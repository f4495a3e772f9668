package com.example.nyapp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.classes.HomeProductBean;

import java.util.List;

/**
 * Products of the home page's horizontal workstation strip, in the hot-product cells, three to the
 * strip's width.
 */
public class HomeHotProductsAdapter extends HomeProductPicHotAdapter {

    public HomeHotProductsAdapter(List<HomeProductBean> data, Activity activity) {
        super(data, activity);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        holder.itemView.getLayoutParams().width = parent.getWidth() / 3;
        return holder;
    }
}
