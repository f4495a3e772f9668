/*
 * Builds on MyMsgDialog's layout: it fills in and shows the title view, then swaps the message
 * view for the caller's content view at the same position.
 */
package com.example.nyapp.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nyapp.R;

/**
 * 带标题和自定义内容的弹窗：内容放在提示弹窗的文案位置，按钮规则同 MyMsgDialog
 */
public class CustomDialog extends MyMsgDialog {

    public CustomDialog(Context context, String title, View content) {
        this(context, title, content, null, null);
    }

    public CustomDialog(Context context, String title, View content, ConfirmListener confirmListener, CancelListener cancelListener) {
        // Passes null for the text arguments. The views tvTitle and tvMsg must exist in the
        // parent's content view, or findViewById returns null.
        super(context, null, null, null, confirmListener, cancelListener);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        View tvMsg = findViewById(R.id.tvMsg);
        ViewGroup parent = (ViewGroup) tvMsg.getParent();
        int index = parent.indexOfChild(tvMsg);
        parent.removeView(tvMsg);
        // Reusing the index and tvMsg's layout params puts the content where the message was. The
        // content must not already have a parent, or addView throws.
        parent.addView(content, index, tvMsg.getLayoutParams());
    }
}
