/*
 * Binds MyInviteOrdersActivity to its views with ButterKnife helpers. The view with id
 * rcy_inviter_orders is stored in the activity's mRcyInviter field, and the back button gets a
 * debounced listener that calls onViewClicked. unbind clears both references and rejects a second
 * call.
 */
package com.example.nyapp.activity.inviter;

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

public class MyInviteOrdersActivity_ViewBinding implements Unbinder {


    private MyInviteOrdersActivity target;

    private View layoutBackView;

    @UiThread
    public MyInviteOrdersActivity_ViewBinding(MyInviteOrdersActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteOrdersActivity_ViewBinding(final MyInviteOrdersActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView, naming the field in the
        // error.
        target.mRcyInviter = Utils.findRequiredViewAsType(source, R.id.rcy_inviter_orders, "field 'mRcyInviter'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInviteOrdersActivity target = this.target;
        // A repeat unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyInviter = null;

        // Removing the listener drops the last reference this binding holds to the activity.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;

    }
}
