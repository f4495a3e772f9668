package com.example.nyapp.classes;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A cart row: either a section header ("失效产品") or one product line. */
public class ShoppingCartSection extends SectionEntity<ShoppingCartBean.DataBean.ProductBean> {

    public ShoppingCartSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShoppingCartSection(ShoppingCartBean.DataBean.ProductBean product) {
        super(product);
    }
}
