/*
 * Adapter that draws each trial product into an item_try_out row and passes taps to one optional
 * listener. getView fills the picture, the name with its spec, and a price-and-count line. It then
 * sets the apply button from the item's applied flag and attaches two click handlers, which send a
 * type code and an id through onClick.
 */
package com.example.nyapp.activity.adverts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * Trial products. "去试用" reports type 1 with the trial item's id; a tap elsewhere on the row
 * reports type 2 with the product id. Items already applied for show "已申请" and cannot be
 * applied for again.
 */
public class TryOutListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int type, int id);
    }

    private Context mContext;
    private List<TryOutBean.TryOutResult.ProductInfoList> mList;
    /**
     * May stay null; clicks are then dropped.
     */
    private OnItemClickListener mOnItemClickListener;

    public TryOutListAdapter(Context context, List<TryOutBean.TryOutResult.ProductInfoList> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is filled again in full, listeners included, so nothing from its previous
        // item carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_try_out, parent, false);
        }
        TryOutBean.TryOutResult.ProductInfoList item = mList.get(position);
        MyGlideUtils.loadImage(mContext, item.getPic_Url(), convertView.findViewById(R.id.iv_product));
        ((TextView) convertView.findViewById(R.id.tv_Name)).setText(MyTextUtils.getString(item.getPro_Name(), " ", item.getSpec()));
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(MyTextUtils.getString("￥", DoubleUtils.format2decimals(item.getPrice()),
                "  试用", item.getTrial_Count(), "份，已申请", item.getApply_Count(), "人"));
        TextView btnApply = convertView.findViewById(R.id.btn_sure);
        btnApply.setText(item.isIs_Apply() ? "已申请" : "去试用");
        // A disabled button ignores taps, so type 1 is reported only for items not yet applied
        // for.
        btnApply.setEnabled(!item.isIs_Apply());
        btnApply.setOnClickListener(v -> onClick(1, item.getId()));
        convertView.setOnClickListener(v -> onClick(2, item.getPro_Id()));
        return convertView;
    }

    /**
     * Both click kinds pass through here, which drops them while no listener is set.
     */
    private void onClick(int type, int id) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(type, id);
        }
    }
}
