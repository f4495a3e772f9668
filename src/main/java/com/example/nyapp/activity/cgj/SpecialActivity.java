/*
 * Shows a two-column grid of items from a presenter and opens a product detail screen when one is
 * tapped. initView builds the adapter and the presenter, and each onResume asks the presenter for
 * data again. The presenter's reply arrives in setCGJData, which stores the list, passes the
 * picture URL to the adapter and swaps in the new rows. Clicks index into the stored list, so it
 * has to stay the same list the adapter shows. Loading-dialog calls from the presenter are passed
 * on to the base class helpers.
 */
package com.example.nyapp.activity.cgj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.CGJBean;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 采购节-专场界面
 */

public class SpecialActivity extends BaseActivity implements CGJContract.SpecialView {

    @BindView(R.id.rcy_cgj_Special)
    RecyclerView mRcyCgjSpecial;
    /**
     * Holds the same list handed to the adapter, so a click position maps straight to an entry
     * here.
     */
    private List<CGJBean.DataBean.FirstBean> mSpecialDataList;
    private SpecialAdapter mSpecialAdapter;
    private CGJPresenter mPresenter;

    //商品详情
    private void openProductDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The position comes from the adapter click, so it indexes the list last stored by
        // setCGJData.
        intent.putExtra("id", mSpecialDataList.get(position).getId());
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        // The marketing type is sent under the "isSecKill" key for the detail screen to read.
        intent.putExtra("isSecKill", mSpecialDataList.get(position).getMarketing_Type());
        startActivity(intent);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void initView() {
        mSpecialAdapter = new SpecialAdapter(new ArrayList<>(), this);
        mRcyCgjSpecial.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjSpecial.setAdapter(mSpecialAdapter);
        //条目点击监听
        mSpecialAdapter.setOnItemClickListener((adapter, view, position) -> {
            openProductDetail(adapter, view, position);

        });
        mPresenter = new CGJPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers an onResume that runs with no presenter yet, so the request below always has one.
        if (mPresenter == null) {
            mPresenter = new CGJPresenter(this);
        }
        // Runs on each resume, so returning from the detail screen fetches the grid again.
        mPresenter.getCGJData(3);
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    public void setCGJData(CGJBean.DataBean data) {
        if (data != null) {
            // A missing or empty list leaves the grid and the stored list as they were, rather
            // than clearing them.
            if (data.getFirst()!=null&& data.getFirst().size() >0) {
                mSpecialDataList = data.getFirst();
                // The picture URL is set before setNewData, which rebinds the rows.
                mSpecialAdapter.setPicUrl(data.getActPhoto5());
                mSpecialAdapter.setNewData(mSpecialDataList);
            }
        }
    }

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
    }


    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String type) {
        return null;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_special;
    }
}
