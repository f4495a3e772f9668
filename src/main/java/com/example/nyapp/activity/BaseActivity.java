/*
 * Base for the app's screens. onCreate sets the layout from initLayout, binds ButterKnife views,
 * styles the status bar and then calls initView, so subclasses find their views bound when
 * initView runs. Each screen owns one loading dialog, which is created on first use, reused by
 * every show and dismiss call, and dismissed in onDestroy.
 */
package com.example.nyapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.example.nyapp.R;
import com.example.nyapp.util.DialogUtil;

/**
 * 所有页面的基类：设置布局、绑定控件、设置状态栏，再由子类初始化页面；并提供一个共用的加载弹窗。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until the first show; the same dialog is reused after that.
     */
    private AlertDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind looks views up in it. initView runs
        // last so subclass setup sees bound views and the styled bar.
        setContentView(initLayout());
        ButterKnife.bind(this);
        setStatus(savedInstanceState);
        initView();
    }

    /**
     * 页面布局
     */
    public abstract int initLayout();

    public abstract void initView();

    /**
     * 默认状态栏与标题栏同色；需要沉浸式的页面重写
     */
    protected void setStatus(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bar));
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * @param cancelable 是否可以点击返回键取消
     */
    public void showLoadingDialog(boolean cancelable) {
        // Requests can answer after the screen has closed, so no dialog is shown on a window that
        // is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.getInstance().createLoadingDialog(this);
        }
        // Cancelable is applied again on every call, so the latest caller's choice holds even when
        // the dialog is already showing.
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 控件不解绑：页面关闭后才返回的请求回调仍可安全地更新控件
     */
    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not outlive the window it belongs to.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
