/*
 * Shows a long-duration Snackbar restyled as a top banner carrying a custom title and tip. It
 * builds an empty Snackbar on the given view, strips its elevation, background and padding, and
 * moves it to the top. It then adds an inflated snack_bar_layout as an extra child before showing
 * it. Any exception is caught and ignored, so a failure simply shows nothing.
 */
package com.example.nyapp.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.nyapp.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtil {

    public static void show(Activity mContext, View view, String title, String tip) {
        try {
            // The built-in message is left empty; the added child view carries all visible text.
            Snackbar mSnackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
            // setElevation exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //去掉阴影
                mSnackbar.getView().setElevation(0);
            }
            //去掉背景色，去掉原有的背景颜色，不然你这个样式会有白色的background的。
            mSnackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            //去掉padding 不然 你的背景shape的距离View的边距 会有缝隙
            mSnackbar.getView().setPadding(0, 0, 0, 0);
            //显示在顶部居中
            Snackbar.SnackbarLayout mSnackbarLayout = (Snackbar.SnackbarLayout) mSnackbar.getView();
            // Full-width banner centred at the top; FrameLayout params are used for the Snackbar's
            // container.
            FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // 48 is raw pixels, not dp, so the gap's visual size varies with screen density.
            mLayoutParams.topMargin = 48;
            mSnackbarLayout.setLayoutParams(mLayoutParams);
            //解析你要显示的view
            View mView = LayoutInflater.from(mContext).inflate(R.layout.snack_bar_layout, null);
            TextView mTvTitle = mView.findViewById(R.id.snacl_bar_title);
            TextView mSnaclBarTip = mView.findViewById(R.id.snacl_bar_tip);
            mTvTitle.setText(title);
            mSnaclBarTip.setText(tip);
            //将view添加到SnackBarLayout中
            mSnackbarLayout.addView(mView);
            mSnackbar.show();
        } catch (Exception e) {
        }
    }
}
