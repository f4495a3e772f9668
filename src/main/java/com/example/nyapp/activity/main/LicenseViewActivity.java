/*
 * Displays two fixed remote images, loaded through MyGlideUtils into the license and business
 * image views, with a back control that closes the screen.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.util.img.MyGlideUtils;

public class LicenseViewActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_license_view;
    }

    @Override
    public void initView() {
        MyGlideUtils.loadGifImage(this, "https://img.shop.example/AD/xkz.jpg", 1, mLicenseImage);
        MyGlideUtils.loadGifImage(this, "https://img.shop.example/AD/yl.jpg", 1, mBusinessImage);
    }

    @OnClick({ R.id.layout_back})
    public void onViewClicked(View view) {
        // The back layout is the only id handled, and it finishes the activity.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
        }
    }

    @BindView(R.id.license_image)
    ImageView mLicenseImage;
    @BindView(R.id.business_image)
    ImageView mBusinessImage;

}
