/*
 * Binds the views of UserInfoActivity's layout to its fields and sends clicks on seven of them to
 * its single onClick method. The constructor looks up each id under a source view and stores the
 * view on the activity. For each clickable view it also keeps its own reference in a view field,
 * so that unbind can later detach the listener. unbind may run at most once: it clears the
 * activity's bound fields, and a second call throws.
 */
package com.example.nyapp.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

/**
 * 个人信息
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private UserInfoActivity target;

    /**
     * Holds btn_personal_edit so unbind can remove its click listener. The next six fields do the
     * same for iv_head_portrait, tv_job, btn_save, rb_man, rb_woman and layout_back, in that
     * order.
     */
    private View view2131230885;
    private View view2131231415;
    private View view2131232498;
    private View view2131230890;
    private View view2131231830;
    private View view2131231834;
    private View view2131231507;

    /**
     * Binds against the window's decor view, so every id must exist somewhere in the activity's
     * view tree. Call this only after the content view has been set.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is missing, and castView throws if the view is not of the
     * field's type. A layout change that drops or retypes one of these views therefore fails here,
     * at bind time, with the quoted field name in the message.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_personal_edit, "field 'mBtnPersonalEdit' and method 'onClick'");
        target.mBtnPersonalEdit = Utils.castView(view, R.id.btn_personal_edit, "field 'mBtnPersonalEdit'", Button.class);
        view2131230885 = view;
        // All seven listeners lead into the one target.onClick, which must tell the sources apart
        // by the clicked view. ButterKnife's debouncing listener ignores a click that follows
        // another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait' and method 'onClick'");
        target.mIvHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        view2131231415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no click handler. Only the typed field is stored, so unbind keeps no
        // separate view reference for them.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_job, "field 'mTvJob' and method 'onClick'");
        target.mTvJob = Utils.castView(view, R.id.tv_job, "field 'mTvJob'", TextView.class);
        view2131232498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The sex radio group is bound only as a field. Its two buttons, rb_man and rb_woman, get
        // their own click bindings below.
        target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        view2131230890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onClick'");
        target.mRbMan = Utils.castView(view, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
        view2131231830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onClick'");
        target.mRbWoman = Utils.castView(view, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
        view2131231834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layout_back has a click handler but no activity field, so the only reference to it is
        // view2131231507.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
        view2131231507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reads and clears the target first, so a second call throws instead of clearing again. It
     * then nulls the thirteen activity fields and detaches all seven click listeners, so the views
     * no longer call into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnPersonalEdit = null;
        target.mIvHeadPortrait = null;
        target.mTvUserName = null;
        target.mEtNickname = null;
        target.mTvPhone = null;
        target.mEtEmail = null;
        target.mTvJob = null;
        target.mRgSex = null;
        target.mTvSex = null;
        target.mTvAddress = null;
        target.mBtnSave = null;
        target.mRbMan = null;
        target.mRbWoman = null;

        view2131230885.setOnClickListener(null);
        view2131230885 = null;
        view2131231415.setOnClickListener(null);
        view2131231415 = null;
        view2131232498.setOnClickListener(null);
        view2131232498 = null;
        view2131230890.setOnClickListener(null);
        view2131230890 = null;
        view2131231830.setOnClickListener(null);
        view2131231830 = null;
        view2131231834.setOnClickListener(null);
        view2131231834 = null;
        view2131231507.setOnClickListener(null);
        view2131231507 = null;
    }
}
