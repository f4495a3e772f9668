/*
 * The category tab: a vertical list of top-level categories beside a three-column grid of the
 * selected one's children. mPresenter must be set through setPresenter before the view is created,
 * because onViewCreated requests the data at once. The answer arrives in setClassificationData,
 * which fills the left list and selects the first entry. Tapping a left row calls selectParent,
 * which moves the highlight and swaps the grid's data. Tapping a grid cell opens
 * ProductListActivity with that cell's name.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 分类标签：左边一级分类，右边所选分类的子分类；点子分类（没有子分类时点它自己）看商品列表
 */
public class ClassificationFragment extends Fragment implements MainContract.ClassificationView {
    /**
     * Taken from the host in onCreate. It serves the layout managers, image loading and the
     * loading dialog.
     */
    private MainActivity mActivity;
    private MainContract.Presenter mPresenter;
    /**
     * Adapter position of the highlighted left row. It starts at 0 and is reset to 0 whenever new
     * data arrives.
     */
    private int mSelected;
    private BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder> mParentAdapter;
    private BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder> mChildAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast only succeeds when MainActivity hosts this fragment.
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        RecyclerView rcyParent = view.findViewById(R.id.rcy_classification);
        RecyclerView rcyChild = view.findViewById(R.id.rcy_classification_child);
        rcyParent.setLayoutManager(new LinearLayoutManager(mActivity));
        rcyChild.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mParentAdapter = new BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder>(R.layout.item_keyword, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationBean.DataBean item) {
                helper.setText(R.id.tv_content, item.getName());
                // The selected row gets a white background and the others get the line colour. Old
                // rows lose the highlight only because selectParent refreshes the whole list.
                helper.getView(R.id.tv_content).setBackgroundResource(
                        helper.getAdapterPosition() == mSelected ? R.color.white : R.color.line);
            }
        };
        mChildAdapter = new BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder>(R.layout.item_ny, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationBean.DataBean item) {
                helper.setText(R.id.tv_title, item.getName());
                ImageView ivImage = helper.getView(R.id.iv_image);
                MyGlideUtils.loadImage(mActivity, item.getPic_Url(), ivImage);
            }
        };
        mParentAdapter.setOnItemClickListener((adapter, v, position) -> selectParent(position));
        // The tapped child's name is sent as "type" and "classification" as "from". For a parent
        // without children, its own item fills the grid, so the parent's name is sent.
        mChildAdapter.setOnItemClickListener((adapter, v, position) -> {
            Intent intent = new Intent(mActivity, ProductListActivity.class);
            intent.putExtra("type", mChildAdapter.getItem(position).getName());
            intent.putExtra("from", "classification");
            startActivity(intent);
        });
        rcyParent.setAdapter(mParentAdapter);
        rcyChild.setAdapter(mChildAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getClassificationData();
    }

    private void selectParent(int position) {
        mSelected = position;
        // Rebinds every left row, so both the previously selected row and the new one are
        // recoloured.
        mParentAdapter.notifyDataSetChanged();
        ClassificationBean.DataBean parent = mParentAdapter.getItem(position);
        List<ClassificationBean.DataBean> children = parent.getChildren();
        // If a parent's children are null or empty, the grid shows one cell: the parent itself.
        mChildAdapter.setNewData(children == null || children.isEmpty() ? Collections.singletonList(parent) : children);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setClassificationData(ClassificationBean bean) {
        mParentAdapter.setNewData(bean.getData());
        // Each data refresh resets the selection to the first category.
        selectParent(0);
    }

    @Override
    public void showProgressDialog() {
        // This is only null before onCreate has run.
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    /**
     * 分类请求不带参数
     */
    @Override
    public Map<String, String> getParams(String key) {
        // The key is ignored, and an empty map is returned for every request.
        return new TreeMap<>();
    }
}
