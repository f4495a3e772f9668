package com.example.nyapp.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * Orders an invoice can be asked for. The check box (cbCheck) shows the row's selection and can be
 * ticked only where the server allows it.
 */
public class MyReceiptAdapter extends BaseQuickAdapter<MyReceiptBean.DataBean, BaseViewHolder> {

    public MyReceiptAdapter(List<MyReceiptBean.DataBean> data) {
        super(R.layout.item_my_receipt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReceiptBean.DataBean item) {
        CheckBox cbCheck = helper.getView(R.id.cbCheck);
        cbCheck.setChecked(item.isClick());
        cbCheck.setEnabled(item.isClickButton());
        helper.setText(R.id.tv_orderNo, MyTextUtils.getString("订单号：", item.getOrder_No(), "\n", item.getManuf_Name(), " ", item.getAdd_Date()))
                .setText(R.id.tv_money, MyTextUtils.getString("￥", DoubleUtils.format2decimals(item.getRealPayment())))
                .addOnClickListener(R.id.cbCheck);
    }
}
