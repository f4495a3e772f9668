/*
 * Binds each suggestion string, unchanged, to the tv_content text of an item_keyword row.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;

import java.util.List;

/**
 * Search suggestions, one text per row.
 */
public class ProductSuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductSuggestAdapter(List<String> data) {
        super(R.layout.item_keyword, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
