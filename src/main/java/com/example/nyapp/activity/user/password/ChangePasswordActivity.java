/*
 * Lets a signed-in user change their password. A click on the confirm button reaches
 * confirmChange, which checks the three inputs in a fixed order and shows a toast for the first
 * check that fails. When all checks pass, it sends the user name, device id and the MD5 hashes of
 * the old and new passwords to the change-password URL. A successful result clears the local login
 * state, opens LoginActivity and closes this screen, and the server's message is shown in every
 * response case.
 */
package com.example.nyapp.activity.user.password;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Filled by ChangePasswordActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.et_oldPassword)
    EditText mEtOldPassword;
    @BindView(R.id.et_newPassword)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirmNewPassword)
    EditText mEtConfirmNewPassword;

    @Override
    public int initLayout() {
        return R.layout.activity_change_password;
    }

    /**
     * Left empty: this screen needs no setup beyond its bound views.
     */
    @Override
    public void initView() {

    }


    private void confirmChange() {
        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String confirmNewPassword = mEtConfirmNewPassword.getText().toString();
        // Checks stop at the first failure, so only one toast is shown. Length is tested after the
        // match check: if new and confirm are both 12345, the match passes and the length check
        // fails because 5 < 6.
        if ("".equals(oldPassword)){
            MyToastUtil.showShortMessage("请输入当前密码");
        }else if ("".equals(newPassword)){
            MyToastUtil.showShortMessage("请输入新密码");
        }else if ("".equals(confirmNewPassword)){
            MyToastUtil.showShortMessage("请输入确认新密码");
        }else if (!newPassword.equals(confirmNewPassword)){
            MyToastUtil.showShortMessage("两次新密码输入不一致");
        }else if (newPassword.length()<6){
            MyToastUtil.showShortMessage("请输入长度为6-20位的密码");
        }else {
            // Shown before the request starts; both callbacks dismiss it.
            showLoadingDialog();
            // TreeMap iterates its keys in sorted order, so the parameters come out in the same
            // order every time.
            Map<String,String> param = new TreeMap<>();
            param.put("loginKey",LoginUtil.getUserName());
            param.put("deviceId",DeviceIdFactory.getDeviceID(MyApplication.sContext));
            param.put("vCode","der5df");
            // Only the upper-cased MD5 hex of each password is put in the map; the typed text
            // itself is never sent.
            param.put("oldPwd",MyMD5Utils.StrToMd5(oldPassword).toUpperCase());
            param.put("newPwd",MyMD5Utils.StrToMd5(newPassword).toUpperCase());

            MyOkHttpUtils.getData(UrlContact.getChangePwdUrl(),param).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    MyToastUtil.showErrorMessage();
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissLoadingDialog();
                    // A true result resets the login state with an empty User, then starts
                    // LoginActivity and finishes this activity.
                    BaseBean baseBean = GsonUtils.getInstance().fromJson(response,BaseBean.class);
                    if (baseBean.isResult()){
                        LoginUtil.setLoginType(false,new User());
                        Intent intent = new Intent(ChangePasswordActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    // Runs whether or not the result is true, so the server's message also appears
                    // after the login screen has been started.
                    MyToastUtil.showShortMessage(baseBean.getMessage());
                }
            });
        }
    }

    @OnClick({R.id.layout_back, R.id.btn_confirmChange})
    public void onViewClicked(View view) {
        // Ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_confirmChange:
                confirmChange();
                break;
        }
    }
}
