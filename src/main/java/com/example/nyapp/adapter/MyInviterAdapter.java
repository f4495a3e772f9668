package com.example.nyapp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyInviterBean;

import java.util.List;

public class MyInviterAdapter extends BaseQuickAdapter<MyInviterBean.DataBean, BaseViewHolder> {
    public MyInviterAdapter(@NonNull List<MyInviterBean.DataBean> data) {
        super(R.layout.inviter_order_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviterBean.DataBean item) {
        String binding_Date = item.getBinding_Date();
        String time = "";
        // Keeps the text before the first space, so "a b" gives "a". A null or empty date leaves
        // time empty, and the time cell then shows the row's money (a reward order has no date).
        if (binding_Date != null && !binding_Date.isEmpty()) {
            time = binding_Date.split(" ")[0];
        }
        helper
                .setText(R.id.tv_inviter, item.getOrderNo())
                .setText(R.id.tv_inviterTime, time.isEmpty() ? item.getMoney() : time);
    }
}
