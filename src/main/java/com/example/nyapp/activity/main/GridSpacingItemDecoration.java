package com.example.nyapp.activity.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a grid of spanCount columns: columnSpacing px between neighbouring cells, shared so every
 * cell keeps the same width, and rowSpacing px above every row but the first.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mColumnSpacing;
    private final int mRowSpacing;

    public GridSpacingItemDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        mSpanCount = spanCount;
        mColumnSpacing = columnSpacing;
        mRowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        outRect.top = position >= mSpanCount ? mRowSpacing : 0;
    }
}
