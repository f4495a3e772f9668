/*
 * Counts seconds down on the view's own message queue. init stores the prefix and the seconds.
 * start cancels any pending tick and runs one at once. Each tick shows the current value, then
 * reschedules itself a second later until it has shown zero.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the prefix and the time left as HH:mm:ss, counting down once a second after start() until
 * it reaches zero.
 */
public class CountdownTextView extends AppCompatTextView {

    private String mPrefix = "";
    private long mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Hours are not wrapped at 24, so 90061 seconds shows 25:01:01.
            setText(String.format(Locale.CHINA, "%s%02d:%02d:%02d", mPrefix, mSeconds / 3600, mSeconds / 60 % 60, mSeconds % 60));
            if (mSeconds > 0) {
                mSeconds--;
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String prefix, long seconds) {
        mPrefix = prefix;
        mSeconds = seconds;
    }

    public void start() {
        // Removing the pending tick first keeps a second start from running two chains that would
        // count down twice as fast.
        removeCallbacks(mTick);
        mTick.run();
    }

    public void stop() {
        removeCallbacks(mTick);
    }
}
