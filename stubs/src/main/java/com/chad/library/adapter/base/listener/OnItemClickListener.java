package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's row tap listener, which no registry serves:
 * add it with RecyclerView.addOnItemTouchListener; a tap on a row calls onSimpleItemClick.
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position, float x, float y) {
        onSimpleItemClick(adapter, holder.itemView, position);
    }
}
