/*
 * Binds home-page product sections, each with an optional header image, a two-column picture grid
 * and a three-column text grid. convert sorts the section's page beans into these three areas by
 * Show_Type and builds fresh child adapters for the two grids on every bind. Every tap becomes a
 * HomeClickBean posted on the default EventBus for other code to handle.
 */
package com.example.nyapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.classes.HomeClickBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomeProductItemBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeProductAdapter extends BaseQuickAdapter<HomeProductItemBean, BaseViewHolder> {

    private MainActivity mActivity;

    public HomeProductAdapter(List<HomeProductItemBean> data, MainActivity activity) {
        super(R.layout.rcy_home_product_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductItemBean item) {
        if (item != null) {
            List<HomePageBean> pageBeanList = item.getPageBeanList();
            ImageView iv_type = helper.getView(R.id.iv_type);

            RecyclerView displayRecyclerView = helper.getView(R.id.rcy_home_product_pic);
            RecyclerView displayTextRecyclerView = helper.getView(R.id.rcy_home_product_text);

            List<HomePageBean> iv_type_DataList = new ArrayList<>();
            List<HomePageBean> displayDataList = new ArrayList<>();
            List<HomePageBean> displayTextDataList = new ArrayList<>();

            // Example: Show_Types 2, 1, 2, 3, 2, 2, 3 put one bean in the picture grid, the first
            // three type-2 beans in the text grid and two beans in the header list. Any other
            // Show_Type is dropped.
            if (pageBeanList != null && pageBeanList.size() > 0) {
                for (HomePageBean bean : pageBeanList) {
                    if (bean.getShow_Type() == 1) {
                        displayDataList.add(bean);
                    } else if (bean.getShow_Type() == 2) {
                        if (displayTextDataList.size() < 3) {
                            displayTextDataList.add(bean);
                        }
                    } else if (bean.getShow_Type() == 3) {
                        iv_type_DataList.add(bean);
                    }
                }
            }

            //默认隐藏
            iv_type.setVisibility(View.GONE);
            //图片类型
            if (iv_type_DataList.size() > 0) {
                // Only the first type-3 bean is used, and it shows the header only when its
                // picture path is non-empty. Hiding the header first matters because rows are
                // recycled, and a reused row would otherwise keep an earlier section's image.
                HomePageBean pageBean = iv_type_DataList.get(0);
                String pic_Path = pageBean.getPic_Path();
                if (!TextUtils.isEmpty(pic_Path)) {
                    iv_type.setVisibility(View.VISIBLE);
                    //加载图片
                    MyGlideUtils.loadImage(mActivity, pic_Path, iv_type);
                    // The header tap posts the bean's own type, url and owner.
                    iv_type.setOnClickListener(v -> {
                        EventBus.getDefault().post(new HomeClickBean(pageBean.getType(), pageBean.getUrl(), pageBean.getOwner()));
                    });
                }
            }

            // New child adapters are created on each bind, and the click lambdas capture this
            // bind's lists, so a tapped position indexes the section now shown.
            displayRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
            HomeProductPicAdapter productPicAdapter = new HomeProductPicAdapter(displayDataList, mActivity);
            displayRecyclerView.setAdapter(productPicAdapter);

            productPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Picture taps always send type 0 with the product id as text and an empty owner.
                // Text and header taps send the bean's own type, url and owner instead.
                EventBus.getDefault().post(new HomeClickBean(0, String.valueOf(displayDataList.get(position).getPro_id()), ""));
            });

            displayTextRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            // The section title is passed so the text cells take that section's colors.
            HomeProductTextAdapter productTextAdapter = new HomeProductTextAdapter(displayTextDataList, item.getTitle(), mActivity);
            displayTextRecyclerView.setAdapter(productTextAdapter);

            productTextAdapter.setOnItemClickListener((adapter, view, position) -> {
                HomePageBean bean = displayTextDataList.get(position);
                EventBus.getDefault().post(new HomeClickBean(bean.getType(), bean.getUrl(), bean.getOwner()));
            });
        }
    }
}
