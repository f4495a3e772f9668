package com.example.nyapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Banner pages that repeat without end when there is more than one: page p shows item
 * p % realCount, and the pager is started far from 0 so it can be swiped both ways.
 */
public abstract class NyVpAdapter extends PagerAdapter {

    private final int mRealCount;

    public NyVpAdapter(int realCount) {
        mRealCount = realCount;
    }

    protected abstract View getItemView(int position);

    @Override
    public int getCount() {
        return mRealCount > 1 ? Integer.MAX_VALUE : mRealCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(position % mRealCount);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
