/*
 * Binds FarmersMoneyActivity's amount text, list and empty view from a root view and sends clicks
 * on the back layout to onViewClicked; unbind reverses each step.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class FarmersMoneyActivity_ViewBinding implements Unbinder {
    private FarmersMoneyActivity target;

    private View layoutBackView;

    @UiThread
    public FarmersMoneyActivity_ViewBinding(FarmersMoneyActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FarmersMoneyActivity_ViewBinding(final FarmersMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.fmMoney = Utils.findRequiredViewAsType(source, R.id.f_m_money, "field 'fmMoney'", TextView.class);
        target.recyclerViewFarmersMoney = Utils.findRequiredViewAsType(source, R.id.recycler_farmers_money, "field 'recyclerViewFarmersMoney'", RecyclerView.class);
        target.fmEmpty = Utils.findRequiredViewAsType(source, R.id.f_m_empty, "field 'fmEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just passed
        // on, then calls the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FarmersMoneyActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmMoney = null;
        target.recyclerViewFarmersMoney = null;
        target.fmEmpty = null;

        // The listener is removed along with the fields, so the back layout no longer holds a
        // reference to the activity.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
    }
}
