/*
 * A TextSwitcher whose factory builds single-line, ellipsized, vertically centred TextViews. It
 * slides each new text in from below and the old one out upward.
 */
package com.example.nyapp.activity.lottery;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Single-line ticker: after startAutoScroll it shows the texts of the list one after another,
 * each sliding up into place every 3 seconds, and starts over after the last one.
 */
public class MyAutoScrollTextView extends TextSwitcher {

    /**
     * setTextList replaces this reference, so the ticker shows the caller's list and any later
     * changes to it.
     */
    private ArrayList<String> mTextList = new ArrayList<>();
    private int mIndex;

    /**
     * mIndex modulo the list size wraps the index. With three texts, ticks 0, 1, 2, 3 show texts
     * 0, 1, 2, 0. The runnable reposts itself every 3000 ms even while the list is empty, so texts
     * added later still appear.
     */
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            if (!mTextList.isEmpty()) {
                setText(mTextList.get(mIndex % mTextList.size()));
                mIndex++;
            }
            postDelayed(this, 3000);
        }
    };

    public MyAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher uses the factory to build its two child views.
        setFactory(this::makeTextView);
        // Animation values are fractions of the view's own height. Incoming text moves from one
        // height below up into place, outgoing text moves from place to one height above, and each
        // slide takes 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private View makeTextView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Resetting the index means the next tick shows the new list's first text. This neither starts
     * nor restarts the scrolling.
     */
    public void setTextList(ArrayList<String> list) {
        mTextList = list;
        mIndex = 0;
    }

    public void startAutoScroll() {
        // Removing the pending runnable first means that calling this again never leaves two loops
        // running at once. run() then shows a text right away and schedules the next one.
        removeCallbacks(mScroll);
        mScroll.run();
    }
}
