package com.example.nyapp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.activity.adverts.HomeProductPicBigAdapter;
import com.example.nyapp.classes.HomePageBean;

import java.util.List;

/**
 * Picture cells of a home category, priced like the big product cards. A tap goes to the item
 * click listener, not to the card's own event.
 */
public class HomeProductPicAdapter extends HomeProductPicBigAdapter {

    private OnItemClickListener mOnItemClickListener;

    public HomeProductPicAdapter(List<HomePageBean> data, Activity activity) {
        super(data, activity);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        mOnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean item) {
        super.convert(helper, item);
        helper.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, v, helper.getLayoutPosition());
            }
        });
    }
}
