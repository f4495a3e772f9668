/*
 * Binds BindPhone1Activity's phone label and routes clicks on the back layout and the
 * change-binding text to onViewClicked. Each clicked view is kept in a field so unbind can drop
 * its listener. unbind nulls the target first, so a second call throws.
 */
package com.example.nyapp.activity.user.bind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class BindPhone1Activity_ViewBinding implements Unbinder {
    private BindPhone1Activity target;

    /**
     * Holds layout_back, and the next field holds tv_changeBinding. Each is kept only so unbind
     * can clear its listener.
     */
    private View view2131231507;
    private View view2131232375;

    @UiThread
    public BindPhone1Activity_ViewBinding(BindPhone1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhone1Activity_ViewBinding(final BindPhone1Activity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if tv_bindPhone is missing or is not a TextView, and names the field
        // in the message.
        target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindPhone, "field 'mTvBindPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view2131231507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_changeBinding, "method 'onViewClicked'");
        view2131232375 = view;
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
        BindPhone1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBindPhone = null;

        view2131231507.setOnClickListener(null);
        view2131231507 = null;
        view2131232375.setOnClickListener(null);
        view2131232375 = null;
    }
}
