package com.aspsine.swipetoloadlayout;

/**
 * Replacement for SwipeToLoadLayout, which no registry serves: told when loading more starts.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
