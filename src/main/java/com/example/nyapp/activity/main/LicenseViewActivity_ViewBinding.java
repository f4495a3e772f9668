/*
 * Sets LicenseViewActivity's two image fields from a root view and hooks the back layout to
 * onViewClicked; unbind clears the fields and the listener.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class LicenseViewActivity_ViewBinding implements Unbinder {
    private LicenseViewActivity target;

    private View layoutBackView;

    @UiThread
    public LicenseViewActivity_ViewBinding(LicenseViewActivity target) {
        // The one-argument form searches under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LicenseViewActivity_ViewBinding(final LicenseViewActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws, naming the field in the message.
        target.mLicenseImage = Utils.findRequiredViewAsType(source, R.id.license_image, "field 'mLicenseImage'", ImageView.class);
        target.mBusinessImage = Utils.findRequiredViewAsType(source, R.id.business_image, "field 'mBusinessImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView = view;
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
        LicenseViewActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLicenseImage = null;
        target.mBusinessImage = null;

        // Removing the listener drops the back layout's reference to the activity.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
    }
}
