/*
 * Shows the logged-in user's profile and lets the user edit and save it. If no one is logged in,
 * initView opens LoginActivity and waits for a "loginSuccess" or "loginErr" string on EventBus;
 * the first refreshes the page through showUser and the second closes it. showUser fills name,
 * phone and address from the stored User, switches to read mode and fetches nickname, email, job,
 * sex and head image from the server. In edit mode the job picker and the sex buttons write into
 * text views, and saveUserInfo posts those texts. A head image picked through onActivityResult is
 * uploaded on its own as Base64.
 */
package com.example.nyapp.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.UserInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息：查看，点“编辑”后可改头像、昵称、邮箱、职业、性别并保存
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Choices for the job dialog in onClick. The picked entry is written as it is into mTvJob and
     * is later sent as Job.
     */
    private static final String[] JOBS = {"种植户", "农资经销商", "合作社", "家庭农场", "其他"};
    /**
     * Request code for the image picker started in onClick and matched in onActivityResult.
     */
    private static final int REQUEST_HEAD_IMAGE = 1;

    /**
     * These views are not assigned in this class and must already be bound when initView runs.
     */
    Button mBtnPersonalEdit;
    ImageView mIvHeadPortrait;
    TextView mTvUserName;
    EditText mEtNickname;
    TextView mTvPhone;
    EditText mEtEmail;
    TextView mTvJob;
    RadioGroup mRgSex;
    TextView mTvSex;
    TextView mTvAddress;
    Button mBtnSave;
    RadioButton mRbMan;
    RadioButton mRbWoman;

    /**
     * True while edit mode is on; it gates the head image and job clicks in onClick.
     */
    private boolean mIsEdit;

    @Override
    public int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // Registered before the login check so that a login result posted while LoginActivity is
        // open still reaches getLoginState; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            // Without a login the views stay empty until getLoginState receives "loginSuccess".
            return;
        }
        showUser();
    }

    private void showUser() {
        User user = LoginUtil.getUser();
        mTvUserName.setText(user.getUser_Name());
        mTvPhone.setText(user.getMobile());
        mTvAddress.setText(LoginUtil.getAddressStr(user));
        // Every call to showUser, including the one after login, puts the page back in read mode
        // before reloading.
        setEditMode(false);
        getUserInfo();
    }

    /**
     * Runs on the main thread because both branches touch the UI. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginState(String state) {
        if ("loginErr".equals(state)) {
            finish();
        } else if ("loginSuccess".equals(state)) {
            showUser();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The one switch between the read and edit layouts. The sex RadioGroup takes the place of the
     * sex text and Save takes the place of Edit, so only one view of each pair is visible.
     */
    private void setEditMode(boolean edit) {
        mIsEdit = edit;
        mEtNickname.setEnabled(edit);
        mEtEmail.setEnabled(edit);
        mRgSex.setVisibility(edit ? View.VISIBLE : View.GONE);
        mTvSex.setVisibility(edit ? View.GONE : View.VISIBLE);
        mBtnSave.setVisibility(edit ? View.VISIBLE : View.GONE);
        mBtnPersonalEdit.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a new loginKey/deviceId map on each call, so fields added by one request do not carry
     * over into another.
     */
    private Map<String, String> getLoginParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    private void getUserInfo() {
        showLoadingDialog();
        MyOkHttpUtils.getData(UrlContact.getGetUserInfoUrl(), getLoginParams()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                UserInfoBean bean = GsonUtils.getInstance().fromJson(response, UserInfoBean.class);
                // Nothing is filled in when parsing gives null, Result is false or Data is
                // missing. The server message is shown only when a bean exists.
                if (bean == null || !bean.isResult() || bean.getData() == null) {
                    if (bean != null) {
                        MyToastUtil.showShortMessage(bean.getMessage());
                    }
                    return;
                }
                UserInfoBean.DataBean data = bean.getData();
                mEtNickname.setText(data.getNickName());
                mEtEmail.setText(data.getEmail());
                mTvJob.setText(data.getJob());
                mTvSex.setText(data.getSex());
                // Both radio buttons are set from the same sex value. A value other than "男" or
                // "女" leaves neither button checked, while mTvSex still shows it.
                mRbMan.setChecked("男".equals(data.getSex()));
                mRbWoman.setChecked("女".equals(data.getSex()));
                // An empty head image address keeps the current picture instead of loading an
                // empty address.
                if (!TextUtils.isEmpty(data.getHeadImage())) {
                    MyGlideUtils.loadImage(UserInfoActivity.this, data.getHeadImage(), mIvHeadPortrait);
                }
            }
        });
    }

    private void saveUserInfo() {
        String email = mEtEmail.getText().toString().trim();
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            MyToastUtil.showShortMessage("邮箱格式不正确");
            return;
        }
        Map<String, String> params = getLoginParams();
        params.put("NickName", mEtNickname.getText().toString().trim());
        params.put("Email", email);
        // Sex and Job are read from the text views that the radio buttons and the job dialog
        // update, not from the RadioGroup itself.
        params.put("Sex", mTvSex.getText().toString());
        params.put("Job", mTvJob.getText().toString());
        showLoadingDialog();
        MyOkHttpUtils.postData(UrlContact.getUpdateUserInfoUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean == null) {
                    return;
                }
                // Edit mode ends only when the save succeeds, so a rejected save keeps the user's
                // edits on screen. The message is shown in both cases.
                if (bean.isResult()) {
                    setEditMode(false);
                }
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored when the picker is cancelled or returns no content URI.
        if (requestCode == REQUEST_HEAD_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadHeadImage(data);
        }
    }

    /**
     * 上传选中的头像图片（Base64），成功后 Data 为新头像地址
     */
    private void uploadHeadImage(Intent data) {
        Map<String, String> params = getLoginParams();
        // The whole image is read into memory before it is encoded. try-with-resources closes the
        // stream when reading fails as well.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at the end of the stream, and the loop also stops on a 0-byte read.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the form
            // value.
            params.put("HeadImage", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            MyToastUtil.showShortMessage("图片读取失败");
            return;
        }
        showLoadingDialog();
        MyOkHttpUtils.postData(UrlContact.getUploadHeadImageUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isResult()) {
                    // The portrait is updated from the response without calling getUserInfo again.
                    MyGlideUtils.loadImage(UserInfoActivity.this, bean.getData(), mIvHeadPortrait);
                }
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        });
    }

    /**
     * Dispatches clicks by view id. The head image and job views respond only in edit mode; Edit,
     * Save, the sex buttons and back respond at any time.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_personal_edit:
                setEditMode(true);
                break;
            case R.id.iv_head_portrait:
                if (mIsEdit) {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_HEAD_IMAGE);
                }
                break;
            case R.id.tv_job:
                if (mIsEdit) {
                    new AlertDialog.Builder(this)
                            .setTitle("选择职业")
                            .setItems(JOBS, (dialog, which) -> mTvJob.setText(JOBS[which]))
                            .show();
                }
                break;
            case R.id.btn_save:
                saveUserInfo();
                break;
            case R.id.rb_man:
                mTvSex.setText("男");
                break;
            case R.id.rb_woman:
                mTvSex.setText("女");
                break;
            case R.id.layout_back:
                finish();
                break;
        }
    }
}
