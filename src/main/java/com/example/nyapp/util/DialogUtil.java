/*
 * Builds image-only AlertDialogs for states of a purchase flow: loading, ended, error and sold
 * out. Every builder inflates the same view_layout_loading layout, swaps the drawable in
 * iv_loading_pic and wraps the view in a CustomDialog-styled AlertDialog. Outside-touch dismissal
 * is turned off, and the dialog is handed back unshown for the caller to show and dismiss. The
 * shared instance carries no state of its own.
 */
package com.example.nyapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.example.nyapp.R;

public class DialogUtil {
    /**
     * Made lazily on the first getInstance call. The class has no other fields, so the instance
     * only groups the builder methods.
     */
    private static DialogUtil mInstance;

    public static DialogUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DialogUtil();
        }

        return mInstance;
    }

    /**
     * 创建loading弹窗（进行中）
     */
    public AlertDialog createLoadingDialog(Context context) {
        // Inflating with a null root means no parent is used to resolve the layout's root
        // parameters; the dialog window supplies the sizing.
        View v = LayoutInflater.from(context).inflate(R.layout.view_layout_loading, null);// 得到加载view
        ImageView transformImg = v.findViewById(R.id.iv_loading_pic);
        transformImg.setImageResource(R.drawable.product_snap_up_in);


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog);
        alertDialog.setView(v);
        AlertDialog dialog = alertDialog.create();
        // Only taps outside the dialog are blocked here; setCancelable is not called, so the back
        // key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 创建弹窗（已结束/非活动）
     */
    public AlertDialog createEndDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_layout_loading, null);// 得到加载view
        ImageView transformImg = v.findViewById(R.id.iv_loading_pic);
        transformImg.setImageResource(R.drawable.product_seckill_out);


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog);
        alertDialog.setView(v);
        AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 创建异常弹窗
     */
    public AlertDialog createErrDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_layout_loading, null);// 得到加载view
        ImageView transformImg = v.findViewById(R.id.iv_loading_pic);
        transformImg.setImageResource(R.drawable.product_sold_err);


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog);
        alertDialog.setView(v);
        AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 创建弹窗（已售罄/待支付时未达到日秒杀数量），点击图片关闭页面
     *
     * @param reasons  -1表示已售罄，-2表示待支付时未达到日秒杀数量
     */
    public AlertDialog createSoldOutDialog(final Activity context, String reasons) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_layout_loading, null);// 得到加载view
        final ImageView transformImg = v.findViewById(R.id.iv_loading_pic);
        // Any other reasons value, null included, leaves whatever image the layout itself
        // declares.
        if ("-1".equals(reasons)) {
            transformImg.setImageResource(R.drawable.product_sold_out);
        } else if ("-2".equals(reasons)) {
            transformImg.setImageResource(R.drawable.product_now_not_qualified);
        }
        // Tapping the picture finishes the whole host Activity, not just the dialog, which is why
        // this method takes an Activity rather than a Context.
        transformImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog);
        alertDialog.setView(v);
        AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
