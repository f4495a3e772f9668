/*
 * Turns touch events into a three-state scroll phase. A move sets touch scrolling. Lifting or
 * cancelling sets flinging and starts a 50 ms poll that reports idle once scrollY is unchanged
 * between two checks. The state callback fires only on a real change. Every scroll change is
 * forwarded, and onBottomArrived fires on each one while the first child's bottom is in view, so
 * it can repeat during one scroll.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position, reaching the end of its content, and the changes
 * between idle, touch scrolling and flinging.
 */
public class MyScrollView extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    public interface OnScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int lastScrollX, int lastScrollY);

        void onBottomArrived();

        void onScrollStateChanged(MyScrollView view, int state);
    }

    private OnScrollListener mOnScrollListener;
    private int mState = SCROLL_STATE_IDLE;
    private int mLastScrollY;

    /** After a touch ends, checks every 50 ms whether the fling has stopped. */
    private final Runnable mIdleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == mLastScrollY) {
                setState(SCROLL_STATE_IDLE);
            } else {
                mLastScrollY = getScrollY();
                postDelayed(this, 50);
            }
        }
    };

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A new drag cancels any pending poll, so idle cannot be reported mid-drag.
                removeCallbacks(mIdleCheck);
                setState(SCROLL_STATE_TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setState(SCROLL_STATE_FLING);
                // The poll compares against the position at lift, so a view that did not move
                // reports idle after 50 ms.
                mLastScrollY = getScrollY();
                postDelayed(mIdleCheck, 50);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
            // t + getHeight() is the bottom of the visible area. E.g. a 1000 px child in a 600 px
            // view reaches it at scrollY 400; padding is not counted.
            if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
                mOnScrollListener.onBottomArrived();
            }
        }
    }
}
