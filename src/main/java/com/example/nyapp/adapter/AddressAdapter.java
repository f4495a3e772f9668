package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.AddressBean;

import java.util.List;

/**
 * Region names of one level (province down to village) in the order page's region dialog.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {

    public AddressAdapter(List<AddressBean.DataBean> data) {
        super(R.layout.item_address_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean item) {
        helper.setText(R.id.tvAddressName, item.getName());
    }
}
