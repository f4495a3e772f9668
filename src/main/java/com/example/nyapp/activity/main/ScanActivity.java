/*
 * Screen that scans QR and Code 39 barcodes with the device camera. On start it either starts
 * scanning right away or, if the camera permission is missing, explains why the permission is
 * needed and asks for it, closing the screen if the user refuses. Each newly decoded text opens a
 * web page when it is a URL; otherwise it is shown as the scanner's status text. The scanner view
 * exists only after scanning has started, so the lifecycle methods and the back button check it
 * for null before pausing or resuming the camera.
 */
package com.example.nyapp.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.List;

/**
 * 描述信息（选填）: 扫码入口Activity
 */
public class ScanActivity extends BaseActivity {

    /**
     * Request code sent with the permission request; the result handler does not check it.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 100;
    /**
     * Last decoded text; the same code read again in a row is ignored, since continuous decoding
     * reports it on every frame.
     */
    private String lastText;
    private CompoundBarcodeView barcodeView;

    private boolean hasCameraPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks again, so the explanation dialog appears only while the permission is missing.
     */
    private void requestCameraPermission(){
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 显示权限申请说明对话框
            showPermissionExplanationDialog();
        }
    }

    private void showPermissionExplanationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("相机权限申请");
        builder.setMessage("二维码扫描、向客服发送图片内容，需要获取访问相机相册权限功能");
        // Confirming triggers the system prompt, whose outcome arrives in
        // onRequestPermissionsResult.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 申请相机权限
                androidx.core.app.ActivityCompat.requestPermissions(ScanActivity.this,
                        new String[]{android.Manifest.permission.CAMERA},
                        CAMERA_PERMISSION_REQUEST);
            }
        });
        // Without the camera the screen has no use, so cancelling closes it.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户取消授权，关闭页面
                finish();
            }
        });
        builder.show();
    }

    // 显示识别结果弹窗
    private void showResultDialog(String result) {
        new AlertDialog.Builder(this)
                .setTitle("扫码结果")
                .setMessage(result)
                .setPositiveButton("确定", null)
                .show();
    }

    private void startScanning() {
        barcodeView = findViewById(R.id.zxingBarcodeScanner);
        // Only these two formats are decoded; barcodes of any other format are ignored.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Applies any scan settings carried by the Intent that launched this screen.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // A different code resets lastText, so scanning A, then B, then A again reports A
                // twice.
                if (result.getText() != null && !result.getText().equals(lastText)) {
                    lastText = result.getText();
                    Log.i("测试", result.getText());
                    // A URL opens WebViewActivity with the text as the "payurl" extra and a fixed
                    // title.
                    if (isUrl(result.getText())){
                        Intent intent = new Intent(ScanActivity.this, WebViewActivity.class);
                        intent.putExtra("payurl", result.getText());
                        intent.putExtra("title", "结果");
                        startActivity(intent);
                    }else {
                        barcodeView.setStatusText(result.getText());
                    }

                }
            }
            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
        // Starts the camera preview and decoding; onResume only restarts a scanner that already
        // exists.
        barcodeView.resume();
    }

    @Override
    public void initView() {
        // Choosing the branch here means the camera starts at once when the permission was granted
        // earlier.
        if (hasCameraPermission()) {
            startScanning();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Uses matches(), so the whole text must form a web URL; text with a URL in the middle of
     * other words is not treated as one.
     */
    public boolean isUrl(String link){
        return Patterns.WEB_URL.matcher(link).matches();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // barcodeView stays null until startScanning runs, for example while the permission dialog
        // is showing.
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission state instead of grantResults; if it is still denied the screen
        // stays open without a scanner.
        if (hasCameraPermission()){
            startScanning();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (barcodeView != null) {
            barcodeView.resume();
        }
    }

    /**
     * Bound to the back layout by ScanActivity_ViewBinding; stops the camera before closing the
     * screen.
     */
    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_back) {
            if (barcodeView != null) {
                barcodeView.pause();
            }
            finish();
        }
    }

    @Override
    public int initLayout() {
        // Layout must contain zxingBarcodeScanner and layout_back, both of which are looked up by
        // id.
        return R.layout.activity_scan2;
    }



}
