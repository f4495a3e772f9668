/*
 * RecyclerView adapter for crowdfunding products. Each bind shows the picture, name and price, and
 * a progress line built from the current and target counts. The percentage uses integer math and
 * guards against a zero target. Taps pass the clicked view and the bound product to an optional
 * listener, which is attached again on every bind so recycled holders report their current item.
 */
package com.example.nyapp.activity.adverts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * Crowdfunding products with the count raised so far against the target.
 */
public class CrowdfundingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, CrowdfundingBean.CrowdfundingProduct productData);
    }

    private Context mContext;
    /**
     * Held by reference; the caller's list is what is shown.
     */
    private List<CrowdfundingBean.CrowdfundingProduct> mList;
    private OnItemClickListener mOnItemClickListener;

    public CrowdfundingAdapter(Context context, List<CrowdfundingBean.CrowdfundingProduct> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder, so each bind looks its views up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_crowdfunding, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrowdfundingBean.CrowdfundingProduct item = mList.get(position);
        // Integer division truncates: 7 of 20 gives 700 / 20 = 35, and 1 of 3 gives 33. A target
        // of 0 or below shows 0% instead of dividing by zero.
        int percent = item.getTarget_Count() > 0 ? item.getCurrent_Count() * 100 / item.getTarget_Count() : 0;
        View view = holder.itemView;
        MyGlideUtils.loadImage(mContext, item.getPic_Url(), view.findViewById(R.id.iv_product));
        ((TextView) view.findViewById(R.id.tv_Name)).setText(item.getProductName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(MyTextUtils.getString("￥", DoubleUtils.format2decimals(item.getPrice())));
        ((TextView) view.findViewById(R.id.tv_count)).setText(MyTextUtils.getString("已筹", item.getCurrent_Count(), "/目标", item.getTarget_Count(), "  ", percent, "%"));
        // Replaced on each bind so a recycled holder reports the item it now shows.
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
