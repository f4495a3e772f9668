/*
 * Builds a message dialog from the dialog_msg layout. The title view is hidden and the message is
 * set. Each of the two buttons is shown only when its listener is given, and the divider only when
 * both are. A click only calls the listener, so the listener has to dismiss the dialog itself.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.R;

/**
 * 提示弹窗（默认不可以点击返回键取消）。按钮只在有监听时显示，点击按钮不会自动关闭弹窗。
 */
public class MyMsgDialog extends Dialog {

    public MyMsgDialog(Context context, String message, ConfirmListener confirmListener, CancelListener cancelListener) {
        this(context, message, null, null, confirmListener, cancelListener);
    }

    /**
     * @param confirmText 右侧按钮文案，null 时用布局默认文案
     * @param cancelText  左侧按钮文案，null 时用布局默认文案
     */
    public MyMsgDialog(Context context, String message, String confirmText, String cancelText,
                       ConfirmListener confirmListener, CancelListener cancelListener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_msg);
        // Back and outside taps cannot close it, so a dialog given two null listeners has no
        // buttons and can only be dismissed from code.
        setCancelable(false);
        findViewById(R.id.tvTitle).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvMsg)).setText(message);
        TextView tvSubmit = findViewById(R.id.tvSubmit);
        TextView tvCancel = findViewById(R.id.tvCancel);
        if (confirmText != null) {
            tvSubmit.setText(confirmText);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        }
        if (confirmListener == null) {
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvSubmit.setOnClickListener(v -> confirmListener.onClick());
        }
        if (cancelListener == null) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setOnClickListener(v -> cancelListener.onClick());
        }
        // 两个按钮都显示时才有分隔线
        if (confirmListener == null || cancelListener == null) {
            // With one button left, hiding the divider leaves no line beside it.
            findViewById(R.id.view_linear).setVisibility(View.GONE);
        }
    }

    public interface ConfirmListener {
        void onClick();
    }

    public interface CancelListener {
        void onClick();
    }
}
