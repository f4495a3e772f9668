/*
 * Binds the text cells of a home section and colors each cell's text and background by the section
 * title passed to the constructor. The title maps to a style index, and the index picks a drawable
 * and text-color pair from resources.
 */
package com.example.nyapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.HomePageBean;

import java.util.List;

public class HomeProductTextAdapter extends BaseQuickAdapter<HomePageBean, BaseViewHolder> {
    private int mSize;
    private String mTitle;
    private Context mContext;

    public HomeProductTextAdapter(List<HomePageBean> data, String title, Context context) {
        super(R.layout.rcy_home_product_text_item, data);
        mTitle = title;
        mSize = data.size();
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean item) {
        if (item != null) {
            int adapterPosition = helper.getAdapterPosition();
            // Cells past position 2 are left unbound, so at most the first three are filled.
            if (adapterPosition > 2) {
                return;
            }
            int titleIndex = -1;
            int itemDrawable = 0;
            int textColor = 0;
            // A title not listed here keeps titleIndex at -1.
            switch (mTitle) {
                case "肥料":
                    titleIndex = 0;
                    break;
                case "杀菌剂":
                    titleIndex = 1;
                    break;
                case "杀虫剂":
                    titleIndex = 2;
                    break;
                case "调节剂":
                    titleIndex = 3;
                    break;
                case "除草剂":
                    titleIndex = 4;
                    break;
            }
            //默认样式
            itemDrawable = R.drawable.selector_bg_home_type_1;
            textColor = R.color.bg_home_type_1;
            // 肥料 gets style 5, 杀菌剂 style 3, 杀虫剂 style 2 and 调节剂 style 4. 除草剂 sets index 4, which
            // has no case here, so it keeps style 1 from above, as unknown titles do.
            switch (titleIndex) {
                case 0:
                    itemDrawable = R.drawable.selector_bg_home_type_5;
                    textColor = R.color.bg_home_type_5;
                    break;
                case 1:
                    itemDrawable = R.drawable.selector_bg_home_type_3;
                    textColor = R.color.bg_home_type_3;
                    break;
                case 2:
                    itemDrawable = R.drawable.selector_bg_home_type_2;
                    textColor = R.color.bg_home_type_2;
                    break;
                case 3:
                    itemDrawable = R.drawable.selector_bg_home_type_4;
                    textColor = R.color.bg_home_type_4;
                    break;
            }
            TextView tv_product_Name = helper.getView(R.id.tv_product_name);
            tv_product_Name.setText(item.getName());
            // getColor turns the color resource id into a color value; passing the bare id would
            // be read as a color itself.
            tv_product_Name.setTextColor(mContext.getResources().getColor(textColor));
            tv_product_Name.setBackgroundResource(itemDrawable);
        }
    }
}
