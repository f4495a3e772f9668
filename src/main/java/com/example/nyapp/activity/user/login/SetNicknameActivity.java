/*
 * Collects a nickname and passes it to AuthorizationLoginActivity together with the login details
 * this page was started with. toNext rejects a blank nickname and copies platform, openId and
 * unionid, turning a missing one into "". It adds NickName, an empty HeadImage and callBackId,
 * then closes this page.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;
import android.widget.EditText;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.util.MyToastUtil;

/**
 * 第三方授权后未关联账号：先设置昵称，再到授权登录页绑定手机号
 */
public class SetNicknameActivity extends BaseActivity {

    private EditText mEtNickname;

    @Override
    public int initLayout() {
        return R.layout.activity_set_nickname;
    }

    @Override
    public void initView() {
        mEtNickname = findViewById(R.id.et_nickname);
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> toNext());
    }

    private void toNext() {
        String nickName = mEtNickname.getText().toString().trim();
        // The text is trimmed first, so a nickname made only of spaces counts as empty.
        if (nickName.isEmpty()) {
            MyToastUtil.showShortMessage("昵称不能为空");
            return;
        }
        Intent in = getIntent();
        Intent intent = new Intent(this, AuthorizationLoginActivity.class);
        // 授权登录页把这几项原样放进表单，表单值不能为 null（同 LoginActivity.checkIsLinking）
        for (String key : new String[]{"platform", "openId", "unionid"}) {
            String value = in.getStringExtra(key);
            intent.putExtra(key, value == null ? "" : value);
        }
        intent.putExtra("NickName", nickName);
        // 授权回调里没有头像地址
        intent.putExtra("HeadImage", "");
        // Unlike the three keys above, callBackId is passed on unchanged, even when it is null.
        intent.putExtra("callBackId", in.getStringExtra("callBackId"));
        startActivity(intent);
        // Finished so that pressing back on the next page skips this one.
        finish();
    }
}
