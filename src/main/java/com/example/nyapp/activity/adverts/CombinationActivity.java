/*
 * Shows combo packages in a list under a fixed header and opens the package screen for a tapped
 * item. initView reads the logged-in user, adds the header, then creates the presenter and asks it
 * for the list. The user must be set before that request because getParams reads mUser to fill the
 * request fields. setCombinationViewListData takes the reply and builds the adapter, whose item
 * clicks start DiscountPackageActivity.
 */
package com.example.nyapp.activity.adverts;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.DiscountPackageActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CombinationActivity extends BaseActivity implements CombinationContract.CombinationView {

    @BindView(R.id.clist_view_2)
    ListView mListView;
    private CombinationActivity mContext;
    private CombinationAdapter mAdapter;

    private CombinationPresenter mPresenter;
    private User mUser;

    @Override
    public int initLayout() {
        return R.layout.activity_combination;
    }

    @Override
    public Map<String, String> getParams(String type) {
        // A TreeMap keeps its keys sorted, so deviceId comes before loginKey. Any type other than
        // "Data", or having no logged-in user, yields an empty map.
        Map<String, String> params = new TreeMap<String, String>();
        if ("Data".equals(type)) {
            if (mUser != null) {
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            }
        }
        return params;
    }

    @Override
    public void initView() {
        mContext = this;

        mListView.setDividerHeight(0);  //去掉分割线

        if(LoginUtil.isLogin()){
            // When nobody is logged in, mUser stays null and requests carry no login fields.
            mUser = LoginUtil.getUser();
        }

        View headView = getLayoutInflater().inflate(R.layout.combination_activity_head, null);
        // The header is added here, before setCombinationViewListData sets any adapter on the
        // list.
        mListView.addHeaderView(headView);

        mPresenter = new CombinationPresenter(this);
        mPresenter.getListItem();

    }

    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        if(view.getId() == R.id.layout_back){
            finish();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void setCombinationViewListData(CombinationBean listData) {
        // A false result or an empty list leaves the list without an adapter, so only the header
        // shows.
        if(listData.isResult()){
            List<CombinationBean.ComboPackageListBean.CombinationProductArrBean> combList =
                    listData.getData().getComboPackageList();
            if(combList.size() > 0){
                mAdapter = new CombinationAdapter(mContext, combList);
                mAdapter.setOnItemClickListener(new CombinationAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int productId) {
                        Intent intent = new Intent(mContext, DiscountPackageActivity.class);
                        // The tapped package's id travels to the next screen as an int extra under
                        // "id".
                        intent.putExtra("id", productId);
                        startActivity(intent);
                    }
                });

                // Each reply builds a new adapter that replaces the previous one.
                mListView.setAdapter(mAdapter);
            }
        }
    }
}
