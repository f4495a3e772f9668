/*
 * Connects the back view of a LiveActivity to its onViewClicked handler and removes that
 * connection on unbind. The one-argument constructor searches the window's decor view for the back
 * view. unbind works once; a second call finds target null and throws.
 */
package com.example.nyapp.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class LiveActivity_ViewBinding implements Unbinder {
    private LiveActivity target;

    private View layoutBackView;

    @UiThread
    public LiveActivity_ViewBinding(LiveActivity liveActivity) {
        this(liveActivity,liveActivity.getWindow().getDecorView());

    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            // Clearing the listener drops the anonymous listener's reference to the activity,
            // which the view would otherwise keep alive.
            this.layoutBackView.setOnClickListener((View.OnClickListener) null);
            this.layoutBackView = null;
        }
    }

    @UiThread
    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;
        View view;
        // Throws if layout_back is absent from source; the quoted text appears only in that error
        // message.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        this.layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
    }
}
