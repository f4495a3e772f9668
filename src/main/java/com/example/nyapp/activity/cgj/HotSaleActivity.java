/*
 * Shows a two-column grid of products from CGJPresenter and opens the product detail screen when
 * an item is tapped. initView builds an empty adapter and the presenter, and onResume requests
 * data set 2 on every resume. Results arrive through setCGJData, which swaps the list into the
 * adapter.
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

public class HotSaleActivity extends BaseActivity implements CGJContract.HotSaleView {

    @BindView(R.id.rcy_cgj_hotSale)
    RecyclerView mRcyCgjHotSale;
    private CGJPresenter mPresenter;
    private HotSaleAdapter mHotSaleAdapter;
    /**
     * This stays null until setCGJData receives a non-empty list. The adapter is fed from this same list, so
     * item positions index it directly.
     */
    private List<CGJBean.DataBean.TwoBean> mHotSaleDataList;

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void initView() {
        // Starting with an empty list lets the grid render before any data arrives.
        mHotSaleAdapter = new HotSaleAdapter(new ArrayList<>(), this);
        mRcyCgjHotSale.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjHotSale.setAdapter(mHotSaleAdapter);
        mHotSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            openProductDetail(adapter, view, position);
        });
        mPresenter = new CGJPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request repeats on every resume, so coming back from a detail screen reloads the
        // list.
        if (mPresenter == null) {
            mPresenter = new CGJPresenter(this);
        }
        //热销单品
        mPresenter.getCGJData(2);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        // Only the back button is bound, but the id check keeps any other view from closing the
        // screen.
        if (view.getId() == R.id.layout_back) {
            finish();
        }
    }

    private void openProductDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // Reads the tapped row from the list the adapter holds, so the index matches. Name and
        // type are sent as empty strings, and the marketing type is sent as isSecKill.
        intent.putExtra("id", mHotSaleDataList.get(position).getId());
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        intent.putExtra("isSecKill", mHotSaleDataList.get(position).getMarketing_Type());
        startActivity(intent);
    }

    @Override
    public void setCGJData(CGJBean.DataBean data) {
        if (data != null) {
            // A null or empty list is ignored, so the previous items and picture URL stay on
            // screen.
            if (data.getTwo() != null && data.getTwo().size() > 0) {
                mHotSaleDataList = data.getTwo();
                mHotSaleAdapter.setPicUrl(data.getActPhoto5());
                mHotSaleAdapter.setNewData(mHotSaleDataList);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String key) {
        return null;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_hot_sale;
    }

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        // Passing null as the view makes the status bar transparent without offsetting any view.
        StatusBarUtil.setTransparentForImageView(this, null);
    }
}
