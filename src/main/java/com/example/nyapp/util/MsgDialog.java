/*
 * A message dialog with optional title and up to two buttons, each shown only when its listener is
 * supplied. The constructors only store text and listeners. Views are bound and filled in
 * onCreate, which runs when the dialog is first shown. ButterKnife binds the annotated views and
 * sends clicks on either button to onViewClicked. That method passes the dialog to the matching
 * listener, which decides whether to dismiss it.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.nyapp.R;

public class MsgDialog extends Dialog {
    private String mTitle;
    private String mMessage;
    private String mConfirmText;
    private String mCancelText;
    private ConfirmListener mConfirmListener;
    private CancelListener mCancelListener;
    @BindView(R.id.tvMsg)
    TextView mTvMsg;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.view_linear)
    View mViewLinear;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    private boolean mIsCancelable;

    /**
     * 自定义文案弹窗（不可以点击返回键取消）
     *
     * @param message  弹窗显示文案
     */
    public MsgDialog(@NonNull Context context, String message, ConfirmListener
            confirmListener, CancelListener cancelListener) {
        // Shorthand form: not cancellable, no title, and both buttons keep the layout's default
        // wording.
        this(context, false, message, null, null, confirmListener, cancelListener);
    }

    /**
     * 自定义文案弹窗
     *
     * @param isCancel     false不可以点击返回键取消 true表示可以点击返回键取消
     * @param message      弹窗显示文案
     * @param confirmText  右侧按钮文案
     * @param cancelText   左侧按钮文案
     * @param confirmListener 右侧按钮点击的监听
     * @param cancelListener  左侧按钮点击的监听
     */
    public MsgDialog(@NonNull Context context, boolean isCancel, String message, String confirmText, String cancelText, ConfirmListener
            confirmListener, CancelListener cancelListener) {
        // Passes a null title, so the title view is hidden.
        this(context, isCancel, null, message, confirmText, cancelText, confirmListener, cancelListener);
    }


    /**
     * 自定义文案弹窗
     *
     * @param isCancel     false不可以点击返回键取消 true表示可以点击返回键取消
     * @param title        弹窗标题
     * @param message      弹窗显示文案
     * @param confirmText  右侧按钮文案
     * @param cancelText   左侧按钮文案
     * @param confirmListener 右侧按钮点击的监听
     * @param cancelListener  左侧按钮点击的监听
     */
    public MsgDialog(@NonNull Context context, boolean isCancel, String title, String message, String confirmText, String cancelText, ConfirmListener confirmListener,
                     CancelListener cancelListener) {
        super(context, R.style.CustomDialog);
        this.mIsCancelable = isCancel;
        this.mTitle = title;
        this.mMessage = message;
        this.mConfirmText = confirmText;
        this.mCancelText = cancelText;
        this.mConfirmListener = confirmListener;
        this.mCancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view, which is empty before that.
        ButterKnife.bind(this);
        // With false, the back key cannot cancel the dialog, and neither can an outside tap, since
        // that also depends on the cancelable flag.
        setCancelable(mIsCancelable);//是否可以点击返回键取消
        if (mTitle == null) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        // Null text keeps the wording already set in dialog_msg.
        if (mConfirmText != null) {
            mTvSubmit.setText(mConfirmText);
        }
        if (mCancelText != null) {
            mTvCancel.setText(mCancelText);
        }
        mTvMsg.setText(mMessage);
        //判空隐藏控件
        if (mConfirmListener == null) {
            mTvSubmit.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        } else {
            mTvSubmit.setVisibility(View.VISIBLE);
        }
        if (mCancelListener == null) {
            mTvCancel.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // A hidden button cannot be clicked, so the listener reached in each case is the non-null
        // one.
        switch (view.getId()) {
            case R.id.tvCancel:
                mCancelListener.onClick(this);
                break;
            case R.id.tvSubmit:
                mConfirmListener.onClick(this);
                break;
        }
    }

    /**
     * Receives the dialog itself; clicking a button does not dismiss it, so the listener must call
     * dismiss if it wants that.
     */
    public interface ConfirmListener {
        void onClick(MsgDialog dialog);
    }

    public interface CancelListener {
        void onClick(MsgDialog dialog);
    }
}
