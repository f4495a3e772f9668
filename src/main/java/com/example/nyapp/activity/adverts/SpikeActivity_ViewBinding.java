/*
 * Connects SpikeActivity to its layout for ButterKnife. The constructor finds the required list
 * view and back button under the given root, assigns the list to the activity and sends
 * back-button clicks through a debouncing listener to onClick. unbind drops these references once
 * and throws on a second call.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class SpikeActivity_ViewBinding implements Unbinder {
    private SpikeActivity target;

    private View view7f080313;

    @UiThread
    public SpikeActivity_ViewBinding(SpikeActivity target) {
        // With no root given, it searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpikeActivity_ViewBinding(final SpikeActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view_2, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
        view7f080313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpikeActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mListView = null;
            view7f080313.setOnClickListener(null);
            view7f080313 = null;
        }
    }
}
