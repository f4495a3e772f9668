package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's child tap listener, which no registry
 * serves: add it with RecyclerView.addOnItemTouchListener; a tap on a child view that the row
 * registered with BaseViewHolder.addOnClickListener calls onSimpleItemChildClick with that view.
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position, float x, float y) {
        for (int viewId : holder.getChildClickViewIds()) {
            View child = holder.getView(viewId);
            if (child != null && child.isShown() && child.isEnabled()) {
                Rect bounds = new Rect();
                child.getDrawingRect(bounds);
                rv.offsetDescendantRectToMyCoords(child, bounds);
                if (bounds.contains((int) x, (int) y)) {
                    onSimpleItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
    }
}
