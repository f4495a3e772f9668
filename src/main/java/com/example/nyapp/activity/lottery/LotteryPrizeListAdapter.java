/*
 * Binds each won prize to one item_lottery_prize row.
 */
package com.example.nyapp.activity.lottery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.util.MyTextUtils;

import java.util.List;

/**
 * The user's prizes: the prize name with the day it was won, and its delivery state.
 */
public class LotteryPrizeListAdapter extends BaseQuickAdapter<LotteryPrizeListBean.DataBean.LotteryWinningListBean, BaseViewHolder> {

    public LotteryPrizeListAdapter(List<LotteryPrizeListBean.DataBean.LotteryWinningListBean> data) {
        // The list given here becomes the adapter's data, and every row uses the single layout
        // item_lottery_prize.
        super(R.layout.item_lottery_prize, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryPrizeListBean.DataBean.LotteryWinningListBean item) {
        // The prize name and the date are joined with a newline, so they show on two lines in
        // tv_userName. The State text is shown as sent.
        helper.setText(R.id.tv_userName, MyTextUtils.getString(item.getPrizes_Name(), "\n", item.getAdd_Date()))
                .setText(R.id.tv_title, item.getState());
    }
}
