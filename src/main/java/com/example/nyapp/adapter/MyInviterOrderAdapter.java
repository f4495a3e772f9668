package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyInviterBean;

import java.util.List;

/**
 * Invited users: the name and the day of binding (the date part before the first space).
 */
public class MyInviterOrderAdapter extends BaseQuickAdapter<MyInviterBean.DataBean, BaseViewHolder> {

    public MyInviterOrderAdapter(List<MyInviterBean.DataBean> data) {
        super(R.layout.inviter_order_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviterBean.DataBean item) {
        String date = item.getBinding_Date();
        helper.setText(R.id.tv_inviter, item.getInvited_Name())
                .setText(R.id.tv_inviterTime, date == null ? "" : date.split(" ")[0]);
    }
}
