/*
 * Binds BindPhone2Activity's phone label, picture-code input and image, SMS-code input and send
 * button. It also routes clicks on the picture, the send button, the back layout and the next
 * button to onViewClicked. Each clicked view is kept in a field here so unbind can remove its
 * listener; unbind also nulls the five activity fields. unbind may run at most once, because a
 * cleared target makes a second call throw.
 */
package com.example.nyapp.activity.user.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

/**
 * 解绑手机（第二步）
 */
public class BindPhone2Activity_ViewBinding implements Unbinder {
    private BindPhone2Activity target;

    /**
     * Holds iv_picCode. The next three fields hold btn_next, tv_sendCode and layout_back, in
     * declaration order.
     */
    private View view2131231441;
    private View view2131230882;
    private View view2131232596;
    private View view2131231507;

    /**
     * Binds under the window's decor view, so the content view must already be set.
     */
    @UiThread
    public BindPhone2Activity_ViewBinding(BindPhone2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhone2Activity_ViewBinding(final BindPhone2Activity target, View source) {
        this.target = target;

        View view;
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEtPicCode = Utils.findRequiredViewAsType(source, R.id.et_picCode, "field 'mEtPicCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_picCode, "field 'mIvPicCode' and method 'onViewClicked'");
        target.mIvPicCode = Utils.castView(view, R.id.iv_picCode, "field 'mIvPicCode'", ImageView.class);
        view2131231441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // tv_sendCode is both a field, used for the countdown text and enabled state, and a click
        // source. While the activity keeps it disabled, its listener stays attached but the view
        // delivers no clicks.
        view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'mTvSendCode' and method 'onViewClicked'");
        target.mTvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'mTvSendCode'", TextView.class);
        view2131232596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view2131231507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view2131230882 = view;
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
        // Reads and clears the target before anything else, so a repeated unbind fails at once.
        BindPhone2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mEtPicCode = null;
        target.mIvPicCode = null;
        target.mEtCode = null;
        target.mTvSendCode = null;

        view2131231441.setOnClickListener(null);
        view2131231441 = null;
        view2131232596.setOnClickListener(null);
        view2131232596 = null;
        view2131231507.setOnClickListener(null);
        view2131231507 = null;
        view2131230882.setOnClickListener(null);
        view2131230882 = null;
    }
}
