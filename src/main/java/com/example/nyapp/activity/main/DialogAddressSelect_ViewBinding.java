/*
 * Connects DialogAddressSelect's three annotated view fields to views under a given root: the
 * constructor looks each one up by id and fails if it is missing or of the wrong type, and unbind
 * nulls them again.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class DialogAddressSelect_ViewBinding implements Unbinder {
    private DialogAddressSelect target;

    @UiThread
    public DialogAddressSelect_ViewBinding(DialogAddressSelect target, View source) {
        this.target = target;

        // The quoted field name appears in the error message when the view cannot be found.
        target.recyclerviewSelectAddress = Utils.findRequiredViewAsType(source, R.id.recyclerviewSelectAddress, "field 'recyclerviewSelectAddress'", RecyclerView.class);
        target.ivDeleteAddress = Utils.findRequiredViewAsType(source, R.id.ivDeleteAddress, "field 'ivDeleteAddress'", ImageView.class);
        target.recyclerviewSelectList = Utils.findRequiredViewAsType(source, R.id.recyclerviewSelectList, "field 'recyclerviewSelectList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogAddressSelect target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewSelectAddress = null;
        target.ivDeleteAddress = null;
        target.recyclerviewSelectList = null;
    }
}
