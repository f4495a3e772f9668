/*
 * Form screen for adding (type 1) or editing (type 2) a delivery address, with save, delete and
 * set-as-default actions routed through OrderSubmitPresenter. initView requires a logged-in user,
 * then pre-fills the fields from a JSON "AddressBean" extra in edit mode and wires the area
 * picker, default toggle, save and delete buttons. saveDate validates the inputs and asks the
 * presenter to save. getParams supplies the request fields for each key. saveNewAddressResult
 * either follows up with a set-default request or finishes with RESULT_OK. Delete goes through a
 * confirmation dialog and finishes in deleteAddressResult.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitContract;
import com.example.nyapp.activity.order.OrderSubmitPresenter;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.UserAddressBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地址编辑
 * type=1 增加 2修改
 */
public class ActivityAddressEdit extends BaseActivity implements OrderSubmitContract.View {
    private static final String TAG = "ActivityAddressEdit";
    @BindView(R.id.addressEditTitle)
    TextView titleTextView;
    /**
     * Mode from the "type" intent extra, defaulting to 1 (add). Any other value is treated as
     * edit.
     */
    private int type;
    private boolean isDefault = false;
    /**
     * Holds the edited address's id from UserAddressBean.getId as a string. It stays empty in add
     * mode, and it is sent as "Id" on save and "addrId" on delete.
     */
    private String userId = "";
    private MyMsgDialog mBindPhoneDialog;
    private OrderSubmitPresenter mPresenter;
    private User mUser;
    /**
     * Id returned by a successful save, stored only when the default flag is on, and sent as
     * "receiveId" in the set-default request.
     */
    private int mAddressId;
    /**
     * The object and name lists below are filled in parallel by parseAddress. Index i is a
     * province, cities.get(i) holds its cities, and counties.get(i).get(j) holds the areas of city
     * j.
     */
    final List<ProvinceInfo> provinces = new ArrayList<>();
    final List<List<CityInfo>> cities = new ArrayList<>();
    final List<List<List<AreaInfo>>> counties = new ArrayList<>();
    final List<String> provinceString = new ArrayList<>();
    final List<List<String>> citiesString = new ArrayList<>();
    final List<List<List<String>>> countiesString = new ArrayList<>();
    private int[] workAddressIdArray = {0, 0, 0};
    private String[] workAddressArray = {"", "", ""};
    @BindView(R.id.edtAddReceiverName)
    EditText edtAddReceiverName;
    @BindView(R.id.edtAddReceiverPhone)
    EditText edtAddReceiverPhone;
    @BindView(R.id.edtAddReceiverArea)
    TextView edtAddReceiverArea;
    @BindView(R.id.edtAddReceiverAddress)
    EditText edtAddReceiverAddress;
    @BindView(R.id.tvEdtAddressSave)
    TextView tvEdtAddressSave;
    @BindView(R.id.ivEdtAddressDefault)
    ImageView ivEdtAddressDefault;
    @BindView(R.id.tvEdtAddressdel)
    TextView tvEdtAddressDel;
    /**
     * Selected region levels in fixed order: province, city, county, town. getParams reads indices
     * 0 to 3, so saving needs four entries, which come from either the edit-mode pre-fill or the
     * picker callback.
     */
    private List<AddressBean.DataBean> titleListArr = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void showProgressDialog() {
    }

    private void delData() {
        // Deletion is only sent in edit mode. The delete button is hidden in add mode anyway.
        if (type == 2) {
            mPresenter = new OrderSubmitPresenter(this);
            mPresenter.deleteAddress();
        }
    }

    @Override
    public void deleteAddressResult() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void dismissProgressDialog() {
    }

    @Override
    public Map<String, String> getParams(String key) {
        Map<String, String> params = new TreeMap<>();
        switch (key) {
            case "saveNewAddress":
                // Add mode only reaches this point after the area field has text. That text is set
                // only alongside titleListArr, so the four region entries read below exist.
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("Province_Id", titleListArr.get(0).getId() + "");
                params.put("Province_Name", titleListArr.get(0).getName());
                params.put("City_Id", titleListArr.get(1).getId() + "");
                params.put("City_Name", titleListArr.get(1).getName());

                params.put("County_Id", titleListArr.get(2).getId() + "");
                params.put("County_Name", titleListArr.get(2).getName());

                params.put("Receive_Address", edtAddReceiverAddress.getText().toString());
                params.put("Receive_Name", edtAddReceiverName.getText().toString());
                params.put("Receive_Phone", edtAddReceiverPhone.getText().toString());

                params.put("Town_Id", titleListArr.get(3).getId() + "");
                params.put("Town_Name", titleListArr.get(3).getName());

                // Village fields are always sent empty.
                params.put("Village_Id", "");
                params.put("Village_Name", "");

                // An empty Id means a new address. Edit mode sends the existing address id so the
                // same save call updates it.
                if (type == 1) {
                    params.put("Id", "");
                } else {
                    params.put("Id", userId);
                }
                break;
            case "DefaultAddress":
                // The set-default request uses the id returned by the preceding save, not userId.
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("receiveId", mAddressId + "");
                break;
            case "deleteAddress":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("addrId", String.valueOf(userId));
                break;
            default:
                break;
        }
        return params;
    }


    /**
     * Expects an array of objects with "provinceInfo" and "cityList". Each city holds "cityInfo"
     * and "areaList". The three object lists are cleared first, while the three name lists are
     * only appended to. If a province lacks "cityList", or a city lacks "areaList", optJSONArray
     * returns null and the following length() call throws.
     */
    private void parseAddress(JSONArray array, List<ProvinceInfo> province,
                              List<List<CityInfo>> city, List<List<List<AreaInfo>>> conties) {
        province.clear();
        city.clear();
        conties.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject provinceSingleJsonObj = array.optJSONObject(i);
            JSONObject provinceJsonObj = provinceSingleJsonObj.optJSONObject("provinceInfo");
            // Each JSON object is converted back to a string and parsed again by Gson into the
            // info class. The name list gets a second parse of the same object.
            ProvinceInfo provinceInfo = new Gson().fromJson("" + provinceJsonObj, ProvinceInfo.class);
            province.add(provinceInfo);

            provinceString.add(new Gson().fromJson("" + provinceJsonObj, ProvinceInfo.class).getAreaName());

            JSONArray cityJsonArray = provinceSingleJsonObj.optJSONArray("cityList");
            List<CityInfo> cityListTemp = new ArrayList<>();
            List<List<AreaInfo>> countiesTemp = new ArrayList<>();


            List<String> cityListStringTemp = new ArrayList<>();
            List<List<String>> countiesStringTemp = new ArrayList<>();

            for (int j = 0; j < cityJsonArray.length(); j++) {
                JSONObject citySingleJsonObj = cityJsonArray.optJSONObject(j);
                JSONObject cityJsonObj = citySingleJsonObj.optJSONObject("cityInfo");
                CityInfo cityInfo = new Gson().fromJson("" + cityJsonObj, CityInfo.class);
                cityListTemp.add(cityInfo);

                cityListStringTemp.add(new Gson().fromJson("" + cityJsonObj, CityInfo.class).getAreaName());


                JSONArray countyJsonArray = citySingleJsonObj.optJSONArray("areaList");
                List<AreaInfo> countyListTemp = new ArrayList<>();
                List<String> countyStringTemp = new ArrayList<>();
                for (int k = 0; k < countyJsonArray.length(); k++) {
                    JSONObject countyJsonObj = countyJsonArray.optJSONObject(k);
                    AreaInfo areaInfo = new Gson().fromJson("" + countyJsonObj, AreaInfo.class);
                    countyListTemp.add(areaInfo);
                    countyStringTemp.add(new Gson().fromJson("" + countyJsonObj, AreaInfo.class).getAreaName());
                }
                // The area lists are added once per city, so counties and countiesString stay
                // index-aligned with the city lists.
                countiesTemp.add(countyListTemp);
                countiesStringTemp.add(countyStringTemp);
            }
            city.add(cityListTemp);
            conties.add(countiesTemp);

            citiesString.add(cityListStringTemp);
            countiesString.add(countiesStringTemp);
        }
        System.out.println("");
    }

    private void initAddressData() {
    }

    /**
     * Reads a whole asset file as text. Line breaks are dropped, because readLine strips them and
     * nothing is re-added. An empty or null name returns an empty string without opening anything.
     */
    private String readTextFromAssets(String fileName) throws Exception {
        Log.d(TAG, "readTextFromAssets(), fileName = " + fileName);
        if( TextUtils.isEmpty(fileName) ) {
            Log.e(TAG, "fileName is null");
            return "";
        }
        InputStream is = getResources().getAssets().open(fileName);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);

        String line;
        StringBuffer buffer = new StringBuffer("");

        while ((line = br.readLine()) != null) {
            buffer.append(line);
        }

        return buffer.toString();
    }

    /**
     * 检查输入的字段是否正常
     */
    private void saveDate() {
        // Checks run in order and stop at the first failure with a toast. The phone number must be
        // exactly 11 characters after trimming, with no check on the digits.
        if (TextUtils.isEmpty(edtAddReceiverName.getText().toString().trim())) {
            MyToastUtil.showShortMessage("请填写收货人姓名");
            return;
        } else if (TextUtils.isEmpty(edtAddReceiverPhone.getText().toString().trim())) {
            MyToastUtil.showShortMessage("请填写收货人手机号");
            return;
        } else if (edtAddReceiverPhone.getText().toString().trim().length() != 11) {
            MyToastUtil.showShortMessage("请检查收货人手机号");
            return;
        } else if (TextUtils.isEmpty(edtAddReceiverArea.getText().toString().trim())) {
            MyToastUtil.showShortMessage("请选择收货人所在地区");
            return;
        } else if (TextUtils.isEmpty(edtAddReceiverAddress.getText().toString().trim())) {
            MyToastUtil.showShortMessage("请填写收货人详细地址");
            return;
        }
        // Both branches issue the same save. Add and edit are told apart only by the Id field that
        // getParams sends.
        if (type == 1) {
            mPresenter = new OrderSubmitPresenter(this);
            mPresenter.saveNewAddress();
        } else {
            mPresenter = new OrderSubmitPresenter(this);
            mPresenter.saveNewAddress();
        }

    }

    @Override
    public void initView() {
        // Without a login the screen opens the login screen and closes itself before any field is
        // read or any listener is set.
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        mUser = LoginUtil.getUser();
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            titleTextView.setText("新增收货地址");
            tvEdtAddressDel.setVisibility(View.INVISIBLE);
        } else {
            titleTextView.setText("编辑收货地址");
            tvEdtAddressDel.setVisibility(View.VISIBLE);
            String addStr = getIntent().getStringExtra("AddressBean");
            // If the extra is missing or unparsable and yields null, the screen stays in edit mode
            // with blank fields and an empty titleListArr.
            UserAddressBean userAddressBean = GsonUtils.getInstance().fromJson(addStr, UserAddressBean.class);

            if (userAddressBean != null) {
                userId = userAddressBean.getId() + "";
                edtAddReceiverName.setText(userAddressBean.getReceive_Name());
                edtAddReceiverPhone.setText(userAddressBean.getReceive_Phone());

                // The four region levels are rebuilt from the stored address in province, city,
                // county, town order, matching what getParams reads by index.
                AddressBean.DataBean dataBean = new AddressBean.DataBean();
                dataBean.setName(userAddressBean.getProvince_Name());
                dataBean.setId(userAddressBean.getProvince_Id());
                titleListArr.add(dataBean);

                dataBean = new AddressBean.DataBean();
                dataBean.setName(userAddressBean.getCity_Name());
                dataBean.setId(userAddressBean.getCity_Id());
                titleListArr.add(dataBean);

                dataBean = new AddressBean.DataBean();
                dataBean.setName(userAddressBean.getCounty_Name());
                dataBean.setId(userAddressBean.getCounty_Id());
                titleListArr.add(dataBean);

                dataBean = new AddressBean.DataBean();
                dataBean.setName(userAddressBean.getTown_Name());
                dataBean.setId(userAddressBean.getTown_Id());
                titleListArr.add(dataBean);
                // The area text joins the four names with no separator.
                edtAddReceiverArea.setText(userAddressBean.getProvince_Name() + userAddressBean.getCity_Name() + userAddressBean.getCounty_Name() + userAddressBean.getTown_Name());
                edtAddReceiverAddress.setText(userAddressBean.getReceive_Address());
                isDefault = userAddressBean.isIs_Default();
                if (isDefault) {
                    ivEdtAddressDefault.setImageResource(R.mipmap.icon_address_default_open);
                } else {
                    ivEdtAddressDefault.setImageResource(R.mipmap.icon_address_default_close);
                }
            }
        }
        // initAddressData runs on a separate thread. Its body is empty, so the province, city and
        // county name lists stay as they are.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initAddressData();
            }
        }).start();
        edtAddReceiverArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets the three name lists. Its callback replaces titleListArr with
                // the chosen levels and reads four entries from the list to build the area text.
                DialogAddressSelect addressSelect = new DialogAddressSelect(provinceString, citiesString, countiesString, new DialogAddressSelect.AddressCallBack() {
                    @Override
                    public void callBack(List<AddressBean.DataBean> list) {
                        titleListArr = list;
                        edtAddReceiverArea.setText(list.get(0).getName() + list.get(1).getName() + list.get(2).getName() + list.get(3).getName() );
                    }
                });
                addressSelect.setGravity(Gravity.BOTTOM);
                if (addressSelect.isAdded()) {
                    addressSelect.dismiss();
                } else {
                    addressSelect.show(getSupportFragmentManager());
                }

            }
        });

        ivEdtAddressDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle only changes local state and the icon. The default flag takes effect
                // after a successful save.
                isDefault = !isDefault;
                if (isDefault) {
                    ivEdtAddressDefault.setImageResource(R.mipmap.icon_address_default_open);
                } else {
                    ivEdtAddressDefault.setImageResource(R.mipmap.icon_address_default_close);
                }
            }
        });
        tvEdtAddressSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDate();
            }
        });
        tvEdtAddressDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the confirm action, after the dialog is dismissed. The
                // dialog cannot be cancelled by tapping outside or pressing back.
                mBindPhoneDialog = new MyMsgDialog(ActivityAddressEdit.this, "确定删除地址吗？", () -> {
                    mBindPhoneDialog.dismiss();
                    delData();
                }, () -> mBindPhoneDialog.dismiss());
                mBindPhoneDialog.setCancelable(false);
                mBindPhoneDialog.show();
            }
        });
    }


    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_back) {
            finish();
        }
    }

    @Override
    public void checkCouponItemResult(CheckCouponItemBean bean) {

    }

    @Override
    public void setStockOut(OrderCheckStockBean bean, String s) {

    }

    @Override
    public void setCouponData(List<CouponListBean> list) {

    }

    @Override
    public void submitOrderResult(BaseBean baseBean) {

    }

    @Override
    public void setConsigneeData(List<UserAddressBean> userAddressBeans) {

    }

    @Override
    public void setAddressListById(List<AddressBean.DataBean> dataBeans) {

    }

    @Override
    public void saveNewAddressResult(int addressId) {
        // A default address needs a second request. Finishing is then deferred to
        // setDefaultAddressResult. Otherwise the screen returns RESULT_OK right away.
        if (isDefault) {
            mAddressId = addressId;
            mPresenter.setDefaultAddress();
        } else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void setDefaultAddressResult() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void setUserAddress(OrderCheckOutBean bean) {

    }
}
