/*
 * ListView adapter for products sold in combo packages. Each row shows the picture, the name, and
 * the normal price beside the package price. Rows are recycled through convertView without a
 * holder, so views are looked up by id on every bind. The click listener is attached again on each
 * bind, so a reused row reports the product it now shows. Taps do nothing until a listener is set.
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
 * Products that come in combo packages. A tap reports the product's id, whose packages the next
 * screen lists.
 */
public class CombinationAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int productId);
    }

    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    private List<CombinationBean.ComboPackageListBean.CombinationProductArrBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public CombinationAdapter(Context context, List<CombinationBean.ComboPackageListBean.CombinationProductArrBean> list) {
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
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not stay with items when the data changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_combination, parent, false);
        }
        CombinationBean.ComboPackageListBean.CombinationProductArrBean item = mList.get(i);
        MyGlideUtils.loadImage(mContext, item.getPic_Url(), convertView.findViewById(R.id.iv_product));
        ((TextView) convertView.findViewById(R.id.tv_Name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(MyTextUtils.getString("￥", DoubleUtils.format2decimals(item.getPrice()),
                "  套餐价：￥", DoubleUtils.format2decimals(item.getPackage_Price())));
        // Replaced on each bind because the row may have been recycled from another item.
        convertView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item.getPro_Id());
            }
        });
        return convertView;
    }
}
