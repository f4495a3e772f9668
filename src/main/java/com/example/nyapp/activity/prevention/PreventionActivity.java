/*
 * Lists five images by address and opens the tapped image's detail picture in
 * PreventionInfoActivity. initView builds the rows with prepareData and hands them to
 * PreImageAdapter with this activity as the click listener. The adapter reports the row position,
 * and onImageClick uses it as an index into a parallel list of detail addresses, which it passes
 * under the "URL" extra. The back layout finishes the activity.
 */
package com.example.nyapp.activity.prevention;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PreventionActivity extends BaseActivity implements PreImageAdapter.OnImageClickListener{


    @Override
    public int initLayout() {
        return R.layout.activity_prevention;
    }

    @Override
    public void initView() {
        List<PreImageModel> imageList = prepareData();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PreImageAdapter adapter = new PreImageAdapter(imageList, this, this);
        recyclerView.setAdapter(adapter);
    }
    /**
     * The order here must match the detail list in onImageClick, since the same position picks the
     * entry in both lists.
     */
    private List<PreImageModel> prepareData() {
        List<PreImageModel> imageList = new ArrayList<>();
        imageList.add(new PreImageModel("https://img.shop.example/AD/Nj/pg1.jpg"));
        imageList.add(new PreImageModel("https://img.shop.example/AD/Nj/ym1.jpg"));
        imageList.add(new PreImageModel("https://img.shop.example/AD/Nj/sd1.jpg"));
        imageList.add(new PreImageModel("https://img.shop.example/AD/Nj/hs1.jpg"));
        imageList.add(new PreImageModel("https://img.shop.example/AD/Nj/mh1.jpg"));
        return imageList;
    }
    /**
     * Only layout_back is bound to this method, through PreventionActivity_ViewBinding.
     */
    @OnClick(R.id.layout_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_back:
                finish();
                break;
        }
    }
    @Override
    public void onImageClick(int position) {
        Log.i("tag",position+"");
        List<String> list = new ArrayList<>();
        list.add("https://img.shop.example/AD/Nj/pg2.jpg");
        list.add("https://img.shop.example/AD/Nj/ym2.jpg");
        list.add("https://img.shop.example/AD/Nj/sd2.jpg");
        list.add("https://img.shop.example/AD/Nj/hs2.jpg");
        list.add("https://img.shop.example/AD/Nj/mh2.jpg");
        // Example: tapping the third row gives position 2 and the third detail address; the list
        // has five entries, one per row.
        String url = list.get(position);
        Intent intent = new Intent(this, PreventionInfoActivity.class);
        intent.putExtra("URL",url);
        startActivity(intent);
    }
}
