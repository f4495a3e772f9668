/*
 * Connects SpecialActivity to its layout with ButterKnife helpers. It finds the grid view and
 * stores it in the activity's field, and it wires the back button to onViewClicked through a
 * listener that ignores rapid repeat taps. unbind reverses both steps and may run only once per
 * binding.
 */
package com.example.nyapp.activity.cgj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

/**
 * <p>Description: （来自ButterKnife的工具）</p>
 */

public class SpecialActivity_ViewBinding implements Unbinder {


    private SpecialActivity target;

    private View layoutBackView;

    @UiThread
    public SpecialActivity_ViewBinding(SpecialActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted field name
        // appears in the error.
        target.mRcyCgjSpecial = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_Special, "field 'mRcyCgjSpecial'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyCgjSpecial = null;

        // Removing the listener drops the anonymous listener's reference back to the activity.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;

    }
}
