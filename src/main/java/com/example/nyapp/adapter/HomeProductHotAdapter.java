/*
 * Binds the hot-deal section: a header view and a two-column grid of the item's products, drawn by
 * HomeProductPicHotAdapter. Taps are posted on the default EventBus rather than handled here. The
 * header posts a HomeClickBean with type 1 and a fixed title, and a product tap posts a
 * HomeHotClickBean with type 2, a fixed title and the tapped position.
 */
package com.example.nyapp.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.classes.HomeHotClickBean;
import com.example.nyapp.classes.HomeHotProductBean;
import com.example.nyapp.classes.HomeProductBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeProductHotAdapter extends BaseQuickAdapter<HomeHotProductBean, BaseViewHolder> {

    private MainActivity mActivity;
    private List<HomeHotProductBean> mData;

    public HomeProductHotAdapter(List<HomeHotProductBean> data, MainActivity activity) {
        super(R.layout.rcy_home_product_item_hot, data);
        mActivity = activity;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotProductBean item) {
        if (item != null) {
            List<HomeProductBean> productList = item.getData();
            LinearLayout iv_type = helper.getView(R.id.iv_type_hot);
            RecyclerView displayRecyclerView = helper.getView(R.id.rcy_home_product_pic_hot);
            // The listener is set on every bind, which replaces any earlier one on a recycled row.
            iv_type.setOnClickListener(v -> {
                EventBus.getDefault().post(new HomeClickBean(1, "特惠商品", ""));
            });
            displayRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
            HomeProductPicHotAdapter productPicAdapter = new HomeProductPicHotAdapter(productList, mActivity);
            displayRecyclerView.setAdapter(productPicAdapter);
            // A new child adapter is built on each bind from this item's product list.
            productPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only the grid position is sent, not the product itself.
                EventBus.getDefault().post(new HomeHotClickBean(2, "特惠抢购产品", position));
            });
        }
    }
}
