/*
 * Shows the live layout with only a back control, which finishes the activity; initView sets
 * nothing up.
 */
package com.example.nyapp.activity.main;

import android.view.View;

import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

public class LiveActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_live;
    }

    @Override
    public void initView() {
    }

    /**
     * onDestroy and onPointerCaptureChanged add nothing beyond the superclass behaviour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_back) {
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
