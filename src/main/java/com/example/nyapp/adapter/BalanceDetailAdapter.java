/*
 * Binds each balance change to one row: the reason in tv_title, the date in tv_time, and the
 * amount in tv_money.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.BalanceDetailBean;
import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * One balance change per row: the reason, its date and the signed amount, red for "+".
 */
public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailBean.DataBean.MyUserMoneyListBean, BaseViewHolder> {

    public BalanceDetailAdapter(List<BalanceDetailBean.DataBean.MyUserMoneyListBean> data) {
        super(R.layout.item_balance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailBean.DataBean.MyUserMoneyListBean item) {
        // The amount text is the symbol, a space and the money, for example "+ 12.5". Only the
        // exact symbol "+" gets the red cf0800 colour. "-", null or any other symbol gets
        // color_191818.
        helper.setText(R.id.tv_title, item.getType())
                .setText(R.id.tv_time, item.getAdd_Date())
                .setText(R.id.tv_money, MyTextUtils.getString(item.getSymbol(), " ", item.getMoney()))
                .setTextColor(R.id.tv_money, mContext.getResources().getColor(
                        "+".equals(item.getSymbol()) ? R.color.cf0800 : R.color.color_191818));
    }
}
