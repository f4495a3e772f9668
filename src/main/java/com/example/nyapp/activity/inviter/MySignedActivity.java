/*
 * Fetches the user's signed-invite summary and shows a QR image and two totals on it. The user can
 * share an invite or save the QR image. initView adds a long-click save handler and starts
 * initData. That reply fills mDataBean only when the result succeeds and the flag is "0", and then
 * setData loads the image and text and stores mQRcodeImgUrl and mInviteCode. toSavePic downloads
 * the image into storage and registers it with the media store. Storage permission is checked
 * before every save, and EasyPermissions sends a grant back into toSavePic. Sharing reads
 * mInviteCode and mDataBean, which stay null until that reply arrives.
 */
package com.example.nyapp.activity.inviter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MySignedBean;
import com.example.nyapp.classes.Share;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.PermissionUtils;
import com.example.nyapp.util.ShareUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.jaeger.library.StatusBarUtil;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class MySignedActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.inviter_num)
    TextView mInviterNum;
    @BindView(R.id.invite_num_p)
    TextView mInviterNumP;
    /**
     * Set in setData; used in the share text and as the saved file's name.
     */
    private String mInviteCode;
    /**
     * Stays null until a successful reply whose flag is "0".
     */
    private MySignedBean.DataBean mDataBean;
    /**
     * Stays null until setData runs; toSavePic returns early while it is null.
     */
    private String mQRcodeImgUrl;

    @Override
    public int initLayout() {
        return R.layout.activity_my_signed;
    }

    @Override
    public void initView() {
        // Returning true consumes the long click, so no ordinary click follows it.
        mIvImg.setOnLongClickListener(view -> saveImageWithPermission(view));

        initData();
    }

    private boolean saveImageWithPermission(View view) {
        String[] perms = PermissionUtils.getPermission(PermissionUtils.STORAGE);
        if (EasyPermissions.hasPermissions(this, perms)) {
            toSavePic();
        } else {
            // Request code 0 is used; onPermissionsGranted ignores the code and saves at once.
            EasyPermissions.requestPermissions(this, "保存图片必须的权限", 0, perms);
        }
        return true;
    }

    private void initData() {
        showLoadingDialog(false);

        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));

        // A failed request only shows a toast, and the views stay empty.
        MyOkHttpUtils.getData(UrlContact.getMySignUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();

                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();

                MySignedBean mySignedBean = GsonUtils.getInstance().fromJson(response, MySignedBean.class);
                if (mySignedBean != null) {
                    if (mySignedBean.isResult()) {
                        MySignedBean.DataBean dataBean = mySignedBean.getData();
                        if (dataBean != null) {
                            // Only a flag equal to "0" fills the screen; any other value, a false
                            // result or missing data leaves it blank with no message.
                            if ("0".equals(dataBean.getIs_SignInviter())) {
                                mDataBean = dataBean;
                                setData();
                            }
                        }
                    }
                }
            }
        });
    }

    private void setData() {
        // With a null summary nothing is shown, and the image URL and the invite code stay null.
        MySignedBean.DataBean.VSignInviterTotalModelBean bean = mDataBean.getV_SignInviterTotalModel();

        if (bean != null) {
            mQRcodeImgUrl = bean.getQRcodeImg_Url();
            MyGlideUtils.loadImage(this, mQRcodeImgUrl, mIvImg);

            mInviteCode = bean.getInvite_Code();

            // The cast truncates toward zero: "12.7" shows as 12 and "-0.5" as 0.
            int money = (int) Double.parseDouble(mDataBean.getTotalCoin());
            mInviterNum.setText(MyTextUtils.getString(String.valueOf(money)));
            mInviterNumP.setText(MyTextUtils.getString(bean.getInvitedInfoTotal()));
        }
    }

    @OnClick({R.id.layout_back, R.id.tv_inviteShare, R.id.invite_list, R.id.invite_orders,R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.invite_list:
                startActivity(new Intent(this, MyInviteListActivity.class));
                break;
            case R.id.invite_orders:
                startActivity(new Intent(this, MyInviteOrdersActivity.class));
                break;
            case R.id.rl_inviteNum:
                startActivity(new Intent(this, MyInviterActivity.class));
                break;
            // A short tap on the image saves it too, with the same permission check as the long
            // click.
            case R.id.iv_img:
                String[] perms = PermissionUtils.getPermission(PermissionUtils.STORAGE);

                if (EasyPermissions.hasPermissions(this, perms)) {
                    toSavePic();
                } else {
                    EasyPermissions.requestPermissions(this, "需要存储权限以保存图片", 0, perms);
                }
                break;
            case R.id.tv_inviteShare:
                Share.DataBean dataBean = new Share.DataBean();
                dataBean.setSharedTitle("您的好友邀请您加入绿禾");
                dataBean.setSharedContent(MyTextUtils.getString("买好农资，就上绿禾网\n推荐人邀请码：", mInviteCode));
                dataBean.setSharedImage("https://img.shop.example/AD/share.jpg");
                // Tapped before the data arrives, the shared link is an empty string.
                dataBean.setSharedUrl(mDataBean != null ? mDataBean.getQRCode_Url() : "");

                ShareUtil.initShareDate(this, dataBean);
                break;
            default:
                break;
        }
    }

    //保存图片
    private void toSavePic() {
        // Nothing to save before the QR image's address has arrived.
        if (mQRcodeImgUrl == null) {
            return;
        }
        String filePath = null;

        // Above Android 10 the file goes into the app's own external files directory; older
        // versions write to the root of external storage.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            filePath = this.getExternalFilesDir(null).getAbsolutePath();
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath();
        }
        MyOkHttpUtils.getData(mQRcodeImgUrl, new HashMap<>()).build()
                .execute(new FileCallBack(filePath, mInviteCode + ".jpg") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception's text is shown to the user as is.
                        MyToastUtil.showShortMessage(e.toString());
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        MyToastUtil.showShortMessage("图片已保存在：" + file.getAbsolutePath());
                        // Below Android 7.1 a scan broadcast makes the file visible to the
                        // gallery; newer versions insert it into MediaStore and then request a
                        // scan.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri scannerUri = Uri.fromFile(file);
                            scannerIntent.setData(scannerUri);
                            MySignedActivity.this.sendBroadcast(scannerIntent);
                        } else {
                            try {
                                // If the file is gone, the FileNotFoundException is only logged.
                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                                MediaScannerConnection.scanFile(MySignedActivity.this, new String[]{file.getAbsolutePath()}, null, null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyToastUtil.showShortMessage("权限申请失败,无法保存图片");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        MyToastUtil.showShortMessage("权限申请成功");
        // After a grant the save runs at once, whether the request came from a tap or a long
        // click.
        toSavePic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        // Makes the status bar transparent so the top image draws beneath it.
        StatusBarUtil.setTransparentForImageView(this, null);
    }
}
