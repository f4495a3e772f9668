package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Replacement for the touch listener base of BaseRecyclerViewAdapterHelper 2.x, which no registry
 * serves: turns a single tap on an item row of a BaseQuickAdapter into onTap with the item's
 * position. It never takes the touch away from the rows.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private float mDownX;
    private float mDownY;

    abstract void onTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            View row = rv.findChildViewUnder(mDownX, mDownY);
            if (row != null && Math.abs(e.getX() - mDownX) <= slop && Math.abs(e.getY() - mDownY) <= slop
                    && rv.getAdapter() instanceof BaseQuickAdapter) {
                BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                int position = rv.getChildLayoutPosition(row);
                if (position >= 0 && position < adapter.getData().size()) {
                    onTap(rv, adapter, (BaseViewHolder) rv.getChildViewHolder(row), position, e.getX(), e.getY());
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
