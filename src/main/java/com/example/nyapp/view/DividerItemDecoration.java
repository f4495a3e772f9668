/*
 * Works in the two steps RecyclerView calls. getItemOffsets reserves a gap of the divider's
 * intrinsic height below each item, or its width to the right. onDraw then paints the drawable
 * into that gap for each attached child. Any orientation other than RecyclerView.VERTICAL is
 * treated as horizontal. setDivider requests no relayout, so a change shows only after the next
 * layout pass.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the drawable given to setDivider after every item: below it for a vertical list, to its
 * right for a horizontal one. Without a divider nothing is drawn.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private final int mOrientation;
    private Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation) {
        mContext = context;
        mOrientation = orientation;
    }

    public void setDivider(@DrawableRes int res) {
        // The drawable is resolved once here and reused for every child on every frame.
        mDivider = ContextCompat.getDrawable(mContext, res);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == RecyclerView.VERTICAL) {
                // The divider starts at the child's bottom edge, inside the offset reserved below
                // it, and spans the parent's width between its left and right padding.
                int top = child.getBottom();
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                // Horizontal case mirrors the vertical one: it starts at the child's right edge
                // and spans the height between top and bottom padding.
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            // No divider reserves no gap, so the list looks undecorated.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
