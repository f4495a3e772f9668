/*
 * Shows money-record rows. Each row prints the entry's symbol, a space and its amount, plus its
 * type, and the amount is colored by whether the symbol is "+". Rows build up through setsLists,
 * which appends each new list to the rows already held.
 */
package com.example.nyapp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.FarmersMoneyItemBean;

import java.util.ArrayList;
import java.util.List;

public class FarmersMoneyAdapter extends BaseQuickAdapter<FarmersMoneyItemBean.DataBean, BaseViewHolder> {

    private Activity mContext;
    private List<FarmersMoneyItemBean.DataBean> sLists = new ArrayList<>();

    public FarmersMoneyAdapter(Activity context) {
        super(R.layout.layout_farmers_money_item);
        mContext = context;
    }

    /**
     * Appends rather than replaces: passing lists of 10 and then 5 items shows 15 rows. An empty
     * list adds nothing but still resubmits the rows already held.
     */
    public void setsLists(List<FarmersMoneyItemBean.DataBean> sLists) {
        if (this.sLists == null) {
            this.sLists = new ArrayList<>();
        }
        if (sLists.size() > 0) {
            this.sLists.addAll(sLists);
        }
        replaceData(this.sLists);
    }

    @Override
    protected void convert(BaseViewHolder help, FarmersMoneyItemBean.DataBean item) {
        if (item != null) {
            String symbol = item.getSymbol();
            String type = item.getType();
            help.setText(R.id.f_m_item_money, item.getSymbol() + " " + item.getMoney());
            help.setText(R.id.f_m_item_type, type);
            // "+" entries use color cf0800; every other symbol uses color_191818.
            if (symbol.equals("+")) {
                help.setTextColor(R.id.f_m_item_money, mContext.getResources().getColor(R.color.cf0800));
            } else {
                help.setTextColor(R.id.f_m_item_money, mContext.getResources().getColor(R.color.color_191818));
            }
        }
    }
}
