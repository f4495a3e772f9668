/*
 * Shows one image at full size, loaded by Glide from the address passed in the "URL" extra by
 * PestActivity or PreventionActivity; the back layout finishes the activity.
 */
package com.example.nyapp.activity.prevention;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

public class PreventionInfoActivity extends BaseActivity {
    /**
     * Bound by PreventionInfoActivity_ViewBinding to the same view that initView looks up
     * directly.
     */
    @BindView(R.id.imageViewNext)
    ImageView mImageView;

    @Override
    public int initLayout() {
        return R.layout.activity_prevention_info;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("URL");
        ImageView img = findViewById(R.id.imageViewNext);
        // Target.SIZE_ORIGINAL for both sides asks Glide to decode at the image's own dimensions
        // rather than the view's size.
        Glide.with(this)
                .load(url)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .into(img);
    }
    @OnClick(R.id.layout_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_back:
                finish();
                break;
        }
    }
}
