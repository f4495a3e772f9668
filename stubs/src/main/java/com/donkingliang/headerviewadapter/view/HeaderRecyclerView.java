/*
 * Header and footer view types count up from Integer.MIN_VALUE and FOOTER, so the inner adapter's
 * types must stay at or above FOOTER plus the footer count. Any change in the inner adapter
 * refreshes the whole list. The full-row span is set only if a GridLayoutManager is present when
 * the adapter attaches.
 */
package com.donkingliang.headerviewadapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for HeaderViewAdapter's HeaderRecyclerView, which no registry serves: shows the
 * header views, then the items of the adapter given to setAdapter, then the footer views, each
 * header and footer as wide as the list (a full row in a grid). Headers and footers stay when a
 * new adapter is set.
 */
public class HeaderRecyclerView extends RecyclerView {
    private static final int HEADER = Integer.MIN_VALUE;
    private static final int FOOTER = HEADER + 1000;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public HeaderRecyclerView(Context context) {
        super(context);
    }

    public HeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        changed();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        changed();
    }

    private void changed() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter mInner;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        Wrapper(Adapter inner) {
            mInner = inner;
        }

        private boolean isInner(int position) {
            return position >= mHeaders.size() && position < mHeaders.size() + mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mInner.getItemCount() + mFooters.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) {
                return HEADER + position;
            }
            if (isInner(position)) {
                return mInner.getItemViewType(position - mHeaders.size());
            }
            return FOOTER + position - mHeaders.size() - mInner.getItemCount();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= FOOTER + mFooters.size()) {
                return mInner.onCreateViewHolder(parent, viewType);
            }
            View view = viewType < FOOTER ? mHeaders.get(viewType - HEADER) : mFooters.get(viewType - FOOTER);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(position)) {
                mInner.onBindViewHolder(holder, position - mHeaders.size());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.registerAdapterDataObserver(mObserver);
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isInner(position) ? 1 : grid.getSpanCount();
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.unregisterAdapterDataObserver(mObserver);
        }
    }
}
