/*
 * Shows the user's saved delivery addresses in a list fetched through OrderSubmitPresenter and
 * lets the user add, edit, pick or make an address the default. getAddressList creates the
 * presenter and requests consignee data. setConsigneeData, the view callback for that data,
 * refills the adapter. A set-default tap stores the row's id in mAddressId, getParams sends it as
 * receiveId for the "DefaultAddress" tag, and setDefaultAddressResult clears it and reloads the
 * list. When the screen is launched with extra isSelect "1", tapping a row returns that address as
 * JSON to the caller.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitContract;
import com.example.nyapp.activity.order.OrderSubmitPresenter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.UserAddressBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ActivityAddressManger extends BaseActivity implements OrderSubmitContract.View{
    @BindView(R.id.recyclerviewAddressManager) RecyclerView recyclerviewAddressManager;
    @BindView(R.id.tvCreateAddress) TextView tvCreateAddress;
    private ListAdapter mListAdapter;
    private boolean canExist = false;
    /**
     * True only when the launch intent carries isSelect equal to "1"; it switches row taps into
     * pick-and-return mode.
     */
    private boolean isSelect = false;
    private OrderSubmitPresenter mPresenter;
    /**
     * Id of the row whose set-default control was tapped. It is read by getParams and reset to 0
     * once setDefaultAddressResult arrives.
     */
    private int mAddressId;
    /**
     * Message code that mHandlerExistLocked reacts to by clearing canExist.
     */
    private static final int MSG_EXIST_LOCKED = 0x101;

    @Override
    public int initLayout() {
        return R.layout.activity_address_manager;
    }

    private void getAddressList() {
        // A new presenter replaces mPresenter on each reload. The row listeners read mPresenter
        // when they are clicked, so they use the latest one.
        mPresenter = new OrderSubmitPresenter(this);
        mPresenter.getConsigneeData();
    }

    @Override
    public void initView() {
        String select = getIntent().getStringExtra("isSelect");
        // The null check comes first because an intent without the extra yields null. Any value
        // other than "1" means browse mode.
        if(select!=null && select.equals("1")) {
            isSelect = true;
        } else {
            isSelect = false;
        }
        recyclerviewAddressManager.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new ListAdapter();
        recyclerviewAddressManager.setAdapter(mListAdapter);
        tvCreateAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityAddressManger.this, ActivityAddressEdit.class);
                // Type 1 with no AddressBean extra opens ActivityAddressEdit for a new entry. The
                // edit listener below uses type 2 with the bean's JSON.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 49374);
            }
        });
        getAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every returning result, whatever the request or result code, so a cancelled
        // edit also refetches the list.
        getAddressList();
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        // layout_back is the only view bound to this method, so the switch has a single case.
        switch (view.getId()){
            case R.id.layout_back:
                finish();
                break;
        }
    }

    /**
     * Clears canExist on MSG_EXIST_LOCKED and ignores every other message code.
     */
    private Handler mHandlerExistLocked = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_EXIST_LOCKED){
                canExist=false;
            }
        }
    };

    public class ListAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {
        /**
         * Mirrors the rows handed to the adapter; the click listeners index into it by the
         * position captured at bind time.
         */
        private ArrayList<UserAddressBean> sLists = new ArrayList<>();

        public ListAdapter() {
            super(R.layout.item_address_manager_list);
        }

        /**
         * Copies the incoming list into sLists and passes sLists to replaceData. For example, a
         * list of 3 addresses yields 3 rows, and a null or empty list yields 0 rows.
         */
        public void setsListsData(List<UserAddressBean> lists) {
            if(sLists == null) {
                sLists = new ArrayList<>();
            }
            sLists.clear();
            if(lists != null && lists.size() > 0) {
                sLists.addAll(lists);
            }
            this.replaceData(sLists);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final UserAddressBean bean) {
            // A null bean renders nothing and gets no click listeners.
            if (bean != null) {
                helper.setText(R.id.tvAddressListName, bean.getReceive_Name());
                helper.setText(R.id.tvAddressListPhone, bean.getReceive_Phone());
                ImageView defaultView = helper.getView(R.id.ivAddressListDeafult);
                ImageView setDefault = helper.getView(R.id.ivAddressDefaultSet);
                // The default address shows its badge and the selected icon. Any other address
                // hides the badge with GONE, so it takes no space, and shows the normal icon.
                if (bean.isIs_Default()) {
                    defaultView.setVisibility(View.VISIBLE);
                    setDefault.setImageResource(R.mipmap.icon_address_default_select);
                } else {
                    defaultView.setVisibility(View.GONE);
                    setDefault.setImageResource(R.mipmap.icon_address_deafult_normal);
                }
                // Province, city, county, town and street are joined with no separators. A null
                // part appears as the text "null" through string concatenation.
                helper.setText(R.id.tvAddressListAddress, bean.getProvince_Name()+bean.getCity_Name()+bean.getCounty_Name() + bean.getTown_Name()+bean.getReceive_Address());
                final int position = helper.getLayoutPosition();
                LinearLayout itemLayout = helper.getView(R.id.nAddressItem);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Outside select mode a tap on the row does nothing.
                        if(isSelect){
                            UserAddressBean address = sLists.get(position);
                            Gson gson = new Gson();
                            // The chosen address goes back as Gson JSON under "json" with
                            // RESULT_OK, and then the screen closes.
                            String json = gson.toJson(address);
                            Intent intent = new Intent();
                            intent.putExtra("json", json);
                            ActivityAddressManger.this.setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                LinearLayout setLayout = helper.getView(R.id.linAddressSet);
                setLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id must be stored before the request, because getParams reads
                        // mAddressId when it builds the DefaultAddress parameters.
                        mAddressId = sLists.get(position).getId();
                        mPresenter.setDefaultAddress();
                    }
                });

                LinearLayout editLayout = helper.getView(R.id.linAddresslistEdit);
                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityAddressManger.this, ActivityAddressEdit.class);
                        intent.putExtra("type", 2);
                        // Editing passes the bound bean itself, serialised with GsonUtils, under
                        // "AddressBean" together with type 2.
                        intent.putExtra("AddressBean", GsonUtils.getInstance().toJson(bean));
                        startActivityForResult(intent, 49374);
                    }
                });
            }
        }
    }

    //mvp 重写的接口
    @Override
    public void setAddressListById(List<com.example.nyapp.classes.AddressBean.DataBean> result) {

    }

    @Override
    public void setConsigneeData(List<UserAddressBean> result) {
        mListAdapter.setsListsData(result);
        mListAdapter.notifyDataSetChanged();
    }
    @Override
    public void saveNewAddressResult(int status) {

    }
    @Override
    public void deleteAddressResult() {

    }
    @Override
    public void setDefaultAddressResult() {
        // Resets the id to 0, then reloads so the list shows the new default flag.
        mAddressId = 0;
        mPresenter.getConsigneeData();
    }
    @Override
    public void submitOrderResult(BaseBean result) {

    }

    @Override
    public void setStockOut(OrderCheckStockBean result, String goodsItemArray) {

    }

    @Override
    public void setUserAddress(OrderCheckOutBean result) {

    }

    @Override
    public void setCouponData(List<CouponListBean> result) {

    }

    @Override
    public void checkCouponItemResult(CheckCouponItemBean result) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public Map<String, String> getParams(String tag) {
        // TreeMap keeps the keys sorted by name, for example deviceId, loginKey, receiveId.
        Map<String, String> params = new TreeMap<>();
        // An unknown tag returns an empty map, and a null tag throws NullPointerException in the
        // switch.
        switch (tag) {
            case "ConsigneeData":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                break;
            case "DefaultAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                // Sent as decimal text, for example 57 becomes "57"; it is "0" when no set-default
                // tap preceded the call.
                params.put("receiveId", mAddressId+"");
                break;
        }
        return params;
    }

}
