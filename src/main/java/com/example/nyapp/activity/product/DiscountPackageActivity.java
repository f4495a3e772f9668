/*
 * Shows the discount packages offered for one product and lets the user put a whole package into
 * the cart. initView builds an empty list, adapter and item-child listener and then calls
 * initData. initData fetches the packages for the intent's "id" and replaces the adapter's data
 * when the reply holds any. Tapping add-to-cart adds every product in the tapped package and then
 * opens the shopping cart. Tapping a package title or its close control toggles the package
 * through the adapter.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.main.ShoppingCarActivity;
import com.example.nyapp.adapter.DiscountPackageAdapter;
import com.example.nyapp.classes.ComboPackageListBean;
import com.example.nyapp.classes.DiscountPackageBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class DiscountPackageActivity extends BaseActivity {

    @BindView(R.id.rcy_DiscountPackage)
    RecyclerView mRcyDiscountPackage;
    /**
     * Product id from the "id" extra. It is 0 when the extra is absent and is sent as "proId".
     */
    private int mId;
    private DiscountPackageAdapter mAdapter;
    private List<ComboPackageListBean> mComboPackageList;

    @Override
    public int initLayout() {
        return R.layout.activity_discount_package;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mId = intent.getIntExtra("id", 0);
        mComboPackageList = new ArrayList<>();
        mRcyDiscountPackage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiscountPackageAdapter(mComboPackageList, this);
        mRcyDiscountPackage.setAdapter(mAdapter);
        mRcyDiscountPackage.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_addCart:
                        //加入购物车
                        List<ComboPackageListBean.ComboPackageProListBean> comboPackageProList = mComboPackageList.get(position).getComboPackageProList();
                        for (ComboPackageListBean.ComboPackageProListBean comboPackageProListBean : comboPackageProList) {
                            // Each product in the package is added on its own, with its own count,
                            // before the cart screen opens.
                            AddCartUtils.addCart(comboPackageProListBean.getPro_Id(),comboPackageProListBean.getCount(),true,"");
                        }
                        Intent intent = new Intent(DiscountPackageActivity.this, ShoppingCarActivity.class);
                        startActivity(intent);
                        break;
                    // No break here: a tap on the title falls through to the close case, so both
                    // toggle the package with setClick.
                    case R.id.rl_discountPackageTitle:

                    case R.id.hs_close:
                        mAdapter.setClick(position);
                        break;
                }
            }
        });
        initData();
    }

    private void initData() {
        showLoadingDialog();
        Map<String, String> map = new TreeMap<>();
        map.put("proId", String.valueOf(mId));
        MyOkHttpUtils.getData(UrlContact.getDiscountPackageUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                if (response != null) {
                    // Runs only for a non-null response. The parsed reply is used only when its
                    // result flag is true and it has data.
                    DiscountPackageBean discountPackageBean = GsonUtils.getInstance().fromJson(response, DiscountPackageBean.class);
                    if (discountPackageBean.isResult()) {
                        DiscountPackageBean.DataBean data = discountPackageBean.getData();
                        if (data != null) {
                            // The field is replaced with the server's list so click positions
                            // match what is shown. The adapter is updated only when that list is
                            // non-empty, so an empty reply leaves the view as it was.
                            mComboPackageList = data.getComboPackageList();
                            if (mComboPackageList != null && mComboPackageList.size() > 0) {
                                mAdapter.setNewData(mComboPackageList);
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }
}
