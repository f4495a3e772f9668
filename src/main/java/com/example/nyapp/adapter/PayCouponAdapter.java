/*
 * Shows each coupon for an order as a row with its 满/减 text and its name and dates, and ticks the
 * chosen one. selectedItem stores the chosen index and redraws every row. convert then ticks only
 * the row whose layout position equals that index.
 */
package com.example.nyapp.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * Coupons usable for the order ("满 x 减 y"); the chosen one carries the check mark.
 */
public class PayCouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    /**
     * -1 matches no row position, so no box is ticked until selectedItem is called with a real
     * index.
     */
    private int mSelectedPosition = -1;

    public PayCouponAdapter(List<CouponListBean> data) {
        super(R.layout.item_pay_coupon, data);
    }

    /** Marks the coupon at position as chosen; -1 marks none. */
    public void selectedItem(int position) {
        mSelectedPosition = position;
        // A full redraw clears the previous choice's box while it ticks the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        helper.setText(R.id.tv_couponMoney, MyTextUtils.getString("满", DoubleUtils.format2decimals(item.getLow_Money()),
                "减", DoubleUtils.format2decimals(item.getCoupon_Money())))
                .setText(R.id.tv_couponDetail, MyTextUtils.getString(item.getCoupon_Name(), "  ", item.getBegin_Date(), " 至 ", item.getEnd_Date()));
        ((CheckBox) helper.getView(R.id.cbCheck)).setChecked(helper.getLayoutPosition() == mSelectedPosition);
    }
}
