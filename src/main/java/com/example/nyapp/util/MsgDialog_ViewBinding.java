/*
 * Connects MsgDialog's annotated fields and click handler to the views of its layout. The
 * constructor finds each view by id in the source view, which defaults to the dialog window's
 * decor view. It casts each view into the matching dialog field and installs click listeners on
 * both buttons that call onViewClicked. unbind reverses this, and it must be created only after
 * the layout is set.
 */
package com.example.nyapp.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MsgDialog_ViewBinding implements Unbinder {
    private MsgDialog target;
    private View tvCancelView;
    private View tvSubmitView;

    @UiThread
    public MsgDialog_ViewBinding(MsgDialog target) {
        // The decor view holds whatever setContentView installed, so it serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgDialog_ViewBinding(final MsgDialog target, View source) {
        this.target = target;

        // The find helpers throw, citing the quoted field description, if the id is absent or the
        // view has the wrong type.
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener ignores a rapid repeat click, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view2, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mViewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'mViewLinear'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgDialog target = this.target;
        if (target == null) {
            // A second unbind throws, because target is cleared before the fields below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvMsg = null;
        target.mTvCancel = null;
        target.mTvSubmit = null;
        target.mViewLinear = null;
        target.mTvTitle = null;

        // Clearing the listeners drops the views' references back to the dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
