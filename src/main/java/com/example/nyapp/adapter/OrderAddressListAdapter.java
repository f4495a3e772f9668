/*
 * Binds each receiving address to a row with its name, phone and full address, and routes taps on
 * delete and edit to the item-child click listener.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.UserAddressBean;
import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * The user's receiving addresses in the order page's consignee pop-up, each with delete
 * (tv_deleteAddress) and edit (tv_editor).
 */
public class OrderAddressListAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {

    public OrderAddressListAdapter(List<UserAddressBean> data) {
        super(R.layout.item_order_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean item) {
        // The full address joins province, city, county, town, village and street address in that
        // order, with nothing between the parts.
        helper.setText(R.id.tv_userName, item.getReceive_Name())
                .setText(R.id.tv_userPhone, item.getReceive_Phone())
                .setText(R.id.tv_FullAddress, MyTextUtils.getString(item.getProvince_Name(), item.getCity_Name(), item.getCounty_Name(),
                        item.getTown_Name(), item.getVallage_Name(), item.getReceive_Address()))
                .addOnClickListener(R.id.tv_deleteAddress, R.id.tv_editor);
    }
}
