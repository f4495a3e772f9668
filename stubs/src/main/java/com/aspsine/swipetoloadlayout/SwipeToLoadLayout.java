package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Replacement for SwipeToLoadLayout, which no registry serves. Its children are found by the ids
 * swipe_refresh_header, swipe_target and swipe_load_more_footer. The target fills the layout; the
 * header sits above it and shows while refreshing, the footer sits below it and shows while
 * loading more. Pulling down at the top of the target refreshes, pulling up at its end loads
 * more. The listeners are called posted, after the state has changed.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private final int mTouchSlop;
    private View mHeader;
    private View mTarget;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPull;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeader = findChild("swipe_refresh_header");
        mTarget = findChild("swipe_target");
        mFooter = findChild("swipe_load_more_footer");
    }

    private View findChild(String idName) {
        return findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /** true starts a refresh (calling onRefresh) unless one is running; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !mRefreshing) {
            post(() -> {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        }
        mRefreshing = refreshing;
        requestLayout();
    }

    /** true starts loading more (calling onLoadMore) unless it is running; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && !mLoadingMore) {
            post(() -> {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
        mLoadingMore = loadingMore;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a gesture; returns true once it has become a pull that this layout handles. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mPull == 0 && mTarget != null && !mRefreshing && !mLoadingMore) {
                    if (dy > mTouchSlop && mRefreshListener != null && !mTarget.canScrollVertically(-1)) {
                        mPull = 1;
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !mTarget.canScrollVertically(1)) {
                        mPull = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPull == 1) {
                    setRefreshing(true);
                } else if (mPull == -1) {
                    setLoadingMore(true);
                }
                mPull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPull = 0;
                break;
        }
        return mPull != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeader != null) {
            measureChild(mHeader, widthMeasureSpec, heightMeasureSpec);
        }
        if (mFooter != null) {
            measureChild(mFooter, widthMeasureSpec, heightMeasureSpec);
        }
        if (mTarget != null) {
            mTarget.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int headerHeight = mHeader == null ? 0 : mHeader.getMeasuredHeight();
        int footerHeight = mFooter == null ? 0 : mFooter.getMeasuredHeight();
        int offset = mRefreshing ? headerHeight : mLoadingMore ? -footerHeight : 0;
        place(mHeader, offset - headerHeight);
        place(mTarget, offset);
        place(mFooter, getMeasuredHeight() + offset);
    }

    private void place(View child, int top) {
        if (child != null) {
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
