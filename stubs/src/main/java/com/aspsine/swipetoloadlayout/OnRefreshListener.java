package com.aspsine.swipetoloadlayout;

/**
 * Replacement for SwipeToLoadLayout, which no registry serves: told when a refresh starts.
 */
public interface OnRefreshListener {
    void onRefresh();
}
