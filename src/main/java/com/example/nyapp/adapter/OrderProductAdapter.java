/*
 * Shows the products of the order being submitted and also supplies a static product-row builder.
 * DiscountPackageAdapter and MyOrderAdapter use addProductRow to add the same rcy_order_item3 row
 * to a plain container. Both paths fill the row through fillProductRow, which hides the
 * special-offer mark. Only the list path appends "缺货" for products in mStockOutProList.
 */
package com.example.nyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of the order being submitted; those the last stock check reported get "缺货" after
 * their count.
 */
public class OrderProductAdapter extends BaseQuickAdapter<ShoppingCartBean.DataBean.ProductBean, BaseViewHolder> {

    /**
     * Product ids reported out of stock. This list is never null.
     */
    private List<Integer> mStockOutProList = new ArrayList<>();

    public OrderProductAdapter(List<ShoppingCartBean.DataBean.ProductBean> data, Context context) {
        super(R.layout.rcy_order_item3, data);
    }

    public void setStockOutProList(List<Integer> stockOutProIds) {
        // A null list is replaced by an empty one. This method does not refresh the list, so the
        // caller must notify the adapter for the marks to appear.
        mStockOutProList = stockOutProIds == null ? new ArrayList<>() : stockOutProIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.DataBean.ProductBean item) {
        // The count shows as "×3", or "×3 缺货" when the product's id is in the stock-out list.
        fillProductRow(helper.itemView, item.getPic_Url(), item.getPro_Name(), item.getSpec(),
                MyTextUtils.getString("￥", DoubleUtils.format2decimals(item.getPrice())),
                MyTextUtils.getString("×", item.getCount(), mStockOutProList.contains(item.getPro_Id()) ? " 缺货" : ""));
    }

    /** Adds one product row (rcy_order_item3) to parent and returns it. */
    static View addProductRow(ViewGroup parent, String picUrl, String name, String spec, double price, int count) {
        // Inflating with parent but without attaching gives the row the parent's layout params;
        // addView then attaches it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcy_order_item3, parent, false);
        // The price is formatted to two decimals after "￥", and the count appears after "×". No
        // stock mark is added on this path.
        fillProductRow(row, picUrl, name, spec, MyTextUtils.getString("￥", DoubleUtils.format2decimals(price)), MyTextUtils.getString("×", count));
        parent.addView(row);
        return row;
    }

    /** Fills a product row (rcy_order_item3); its special-offer mark stays hidden. */
    private static void fillProductRow(View row, String picUrl, String name, String spec, String price, String count) {
        MyGlideUtils.loadImage(row.getContext(), picUrl, row.findViewById(R.id.iv_product));
        // The special-offer mark is hidden for every row that is filled here.
        row.findViewById(R.id.view_special).setVisibility(View.GONE);
        ((TextView) row.findViewById(R.id.tv_Name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_spec)).setText(spec);
        ((TextView) row.findViewById(R.id.tv_price)).setText(price);
        ((TextView) row.findViewById(R.id.tv_count)).setText(count);
    }
}
