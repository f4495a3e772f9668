/*
 * Shows a list of nine pest rows built from drawable names, each row with two buttons, and opens a
 * full-size image for the button tapped. initView hands the rows to PsestImageAdapter with this
 * activity as the click listener. The adapter reports the row position and which button was tapped
 * (0 left, 1 right). onImageClick maps that pair into an eighteen-entry list of image addresses
 * and starts PreventionInfoActivity with the chosen address under the "URL" extra. The back layout
 * closes the activity through the bound click handler.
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

public class PestActivity extends BaseActivity implements PsestImageAdapter.OnImageClickListener{

    @Override
    public int initLayout() {
        return R.layout.activity_pest;
    }

    @Override
    public void initView() {
        // initView runs after the layout from initLayout is in place, so recyclerView_p can be
        // found here.
        List<PreImageModel> imageList = prepareData();
        RecyclerView recyclerView = findViewById(R.id.recyclerView_p);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PsestImageAdapter adapter = new PsestImageAdapter(imageList, this, this);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Each entry holds three drawable names: the row image, then the left and right button
     * backgrounds, which PsestImageAdapter resolves to resource ids by name.
     */
    private List<PreImageModel> prepareData() {
        List<PreImageModel> imageList = new ArrayList<>();
        imageList.add(new PreImageModel("b_c_h_1","b_c_h_1_1","b_c_h_1_2"));
        imageList.add(new PreImageModel("b_c_h_2","b_c_h_2_1","b_c_h_2_2"));
        imageList.add(new PreImageModel("b_c_h_3","b_c_h_3_1","b_c_h_3_2"));
        imageList.add(new PreImageModel("b_c_h_4_11","b_c_h_4_1","b_c_h_4_2"));
        imageList.add(new PreImageModel("b_c_h_5","b_c_h_5_1","b_c_h_5_2"));
        imageList.add(new PreImageModel("b_c_h_6","b_c_h_6_1","b_c_h_6_2"));
        imageList.add(new PreImageModel("b_c_h_7","b_c_h_7_1","b_c_h_7_2"));
        imageList.add(new PreImageModel("b_c_h_8","b_c_h_8_1","b_c_h_8_2"));
        imageList.add(new PreImageModel("b_c_h_9","b_c_h_9_1","b_c_h_9_2"));
        return imageList;
    }
    /**
     * Only layout_back is bound to this method, so the switch has a single case.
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
    public void onImageClick(int position,int num) {
        Log.i("tag",position+"--"+num);
        // The list is ordered in pairs per row, left then right, so its length must stay twice the
        // row count from prepareData: 18 for 9 rows.
        List<String> list = new ArrayList<>();
        list.add("https://img.shop.example/AD/BCH/ymbh.jpg");
        list.add("https://img.shop.example/AD/BCH/ymch.jpg");
        list.add("https://img.shop.example/AD/BCH/xmbh.jpg");
        list.add("https://img.shop.example/AD/BCH/xmch.jpg");
        list.add("https://img.shop.example/AD/BCH/sdbh.jpg");
        list.add("https://img.shop.example/AD/BCH/sdch.jpg");
        list.add("https://img.shop.example/AD/BCH/ddbh.jpg");
        list.add("https://img.shop.example/AD/BCH/ddch.jpg");
        list.add("https://img.shop.example/AD/BCH/mhbh.jpg");
        list.add("https://img.shop.example/AD/BCH/mhch.jpg");
        list.add("https://img.shop.example/AD/BCH/mlsbh.jpg");
        list.add("https://img.shop.example/AD/BCH/mlsch.jpg");
        list.add("https://img.shop.example/AD/BCH/pgbh.jpg");
        list.add("https://img.shop.example/AD/BCH/pgch.jpg");
        list.add("https://img.shop.example/AD/BCH/gjbh.jpg");
        list.add("https://img.shop.example/AD/BCH/gjch.jpg");
        list.add("https://img.shop.example/AD/BCH/ptbh.jpg");
        list.add("https://img.shop.example/AD/BCH/ptch.jpg");
        // two images per row: left button is 0, right button is 1
        int id = position * 2 +num;
        // Example: tapping the right button (num 1) of the fourth row (position 3) gives id 3 * 2
        // + 1 = 7, which is the eighth entry.
        String url = list.get(id);
        Intent intent = new Intent(this, PreventionInfoActivity.class);
        // PreventionInfoActivity reads this address back under the same "URL" key.
        intent.putExtra("URL",url);
        startActivity(intent);
    }
}
