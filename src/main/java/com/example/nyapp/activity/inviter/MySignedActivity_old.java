/*
 * Shows the summary screen for a signed inviter. initView starts a request for the logged-in
 * user's inviter summary and, when the reply's Is_SignInviter value is "0", fills the text views
 * and QR image and keeps the data bean, invite code and QR image address in fields. A long press
 * on the QR image checks storage permission and downloads that image, then registers the file with
 * the system gallery. The share click builds its payload from the same stored code and data bean.
 * Permission results reach this activity's callbacks through EasyPermissions.
 */
package com.example.nyapp.activity.inviter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MySignedActivity_old extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_totalAmount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_inviteNum)
    TextView mTvInviteNum;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_invitationCode)
    TextView mTvInvitationCode;
    @BindView(R.id.ll_invitee)
    LinearLayout mLlInvitee;
    @BindView(R.id.tv_effectInviteNum)
    TextView mTvEffectInviteNum;

    /**
     * Filled by setData and null until a successful response arrives; toSavePic uses it for the
     * file name and the share click puts it in the shared text.
     */
    private String mInviteCode;
    /**
     * Null until setData runs, which is what lets toSavePic return early when the summary has not
     * arrived.
     */
    private String mQRcodeImgUrl;
    /**
     * Assigned only when the reply marks the user with "0"; the share click checks it for null and
     * falls back to an empty URL.
     */
    private MySignedBean.DataBean mDataBean;

    @Override
    public int initLayout() {
        return R.layout.activity_my_signed_old;
    }

    @Override
    public void initView() {
        // Returning true from onImageLongClick marks the long press as consumed.
        mIvImg.setOnLongClickListener(view -> onImageLongClick(view));
        initData();
    }

    private boolean onImageLongClick(View view) {
        String[] perms = PermissionUtils.getPermission(PermissionUtils.STORAGE);
        if (EasyPermissions.hasPermissions(this, perms)) {
            toSavePic();
        } else {
            // The request code is 0. The answer comes back through onRequestPermissionsResult, and
            // onPermissionsGranted only shows a toast, so the picture is saved on a later long
            // press once the permission is held.
            EasyPermissions.requestPermissions(this, "保存图片必须的权限", 0, perms);
        }
        return true;
    }


    private void initData() {
        showLoadingDialog(false);
        // A TreeMap sends the parameters in key order, so deviceId comes before loginKey.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getMySignUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks dismiss the dialog opened above, so it closes on failure
                        // as well as on success.
                        dismissLoadingDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // A null parse result, or a result flag of false, leaves every view
                        // unchanged and shows no message.
                        MySignedBean mySignedBean = GsonUtils.getInstance().fromJson(response, MySignedBean.class);
                        if (mySignedBean != null && mySignedBean.isResult()) {
                            MySignedBean.DataBean dataBean = mySignedBean.getData();
                            if (dataBean != null) {
                                String isSignInviter = dataBean.getIs_SignInviter();
                                // Only "0" reveals the invitee block and fills the data; any other
                                // value, or null, hides it and leaves mDataBean as it was.
                                if ("0".equals(isSignInviter)) {
                                    mLlInvitee.setVisibility(View.VISIBLE);
                                    mDataBean = dataBean;
                                    setData();
                                } else {
                                    mLlInvitee.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Expects mDataBean to be non-null, which onResponse ensures before calling it. A missing
     * total model leaves every view untouched.
     */
    private void setData() {
        MySignedBean.DataBean.VSignInviterTotalModelBean totalModel = mDataBean.getV_SignInviterTotalModel();
        if (totalModel != null) {
            mQRcodeImgUrl = totalModel.getQRcodeImg_Url();
            // The QR image is loaded from the same address that toSavePic later downloads.
            MyGlideUtils.loadImage(this, mQRcodeImgUrl, mIvImg);
            String[] dateParts;
            String endDate = totalModel.getEnd_Date();
            if (endDate != null) {
                // Keeps only the text before the first "T", so a value shaped like "dayTtime"
                // shows "day". A value with no "T" is shown whole.
                dateParts = endDate.split("T");
                mTvTime.setText(dateParts[0]);
            }
            mTvTotalAmount.setText(MyTextUtils.getString("¥", totalModel.getTotal_Price()));
            mTvInviteNum.setText(totalModel.getInvitedInfoTotal());
            // Shows the count of effective invites, then "/", then the ReSignInviter value.
            mTvEffectInviteNum.setText(MyTextUtils.getString(totalModel.getInvitedInfoCount(), "/", totalModel.getReSignInviter()));
            mTvDeposit.setText(MyTextUtils.getString("¥", totalModel.getPaid_Money()));
            mInviteCode = totalModel.getInvite_Code();
            mTvInvitationCode.setText(mInviteCode);

        }
    }

    //保存二维码图片到相册
    private void toSavePic() {
        // Nothing to save before the QR image's address has arrived.
        if (mQRcodeImgUrl == null) {
            return;
        }
        // If the invite code has not been set, Java string concatenation gives the name
        // "null.jpg".
        String fileName = mInviteCode + ".jpg";
        String path = "";
        // Above Android Q the file goes to the app's own external files directory; at Q and below
        // it goes to the root of shared external storage.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            path = getExternalFilesDir(null).getAbsolutePath();
        } else {
            path = Environment.getExternalStorageDirectory().getPath();
        }
        // Sends a plain GET with no parameters, and FileCallBack writes the response body to
        // path/fileName.
        MyOkHttpUtils.getData(mQRcodeImgUrl, new HashMap<>())
                .build()
                .execute(new FileCallBack(path, fileName) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download only shows the exception text; nothing is retried.
                        MyToastUtil.showShortMessage(e.toString());
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        MyToastUtil.showShortMessage("图片已保存在：" + file.getAbsolutePath());
                        // Before N_MR1 a scan broadcast for the file's URI makes it visible to the
                        // gallery. From N_MR1 on, the file is copied into MediaStore and a media
                        // scan is started for it.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            MySignedActivity_old.this.sendBroadcast(intent);
                        } else {
                            // 把文件插入到系统图库
                            try {
                                // insertImage throws FileNotFoundException if the downloaded file
                                // cannot be opened; the catch only prints the trace, so the
                                // earlier "saved" toast has already been shown.
                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                                // 通知图库更新
                                MediaScannerConnection.scanFile(MySignedActivity_old.this, new String[]{file.getAbsolutePath()}, null, null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        MyToastUtil.showShortMessage("权限申请成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        MyToastUtil.showShortMessage("权限申请失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Calling super first keeps the base activity's handling. EasyPermissions then dispatches
        // the result to onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //一定要调用此方法，通过此方法会自动将结果回调给监听此结果的客户端
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.layout_back, R.id.tv_inviteShare, R.id.rl_inviteNum})
    public void onViewClicked(View view) {
        Share.DataBean dataBean;
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_inviteShare:
                dataBean = new Share.DataBean();
                dataBean.setSharedTitle("您的好友邀请您加入禾苗");
                dataBean.setSharedContent(MyTextUtils.getString("买好农资，就上禾苗网\n推荐人邀请码：", mInviteCode));
                dataBean.setSharedImage("https://img.shop.example/AD/share.jpg");
                // Before the summary has loaded, the shared link is an empty string and the shared
                // text carries a null invite code.
                dataBean.setSharedUrl(mDataBean!=null?mDataBean.getQRCode_Url():"");
                ShareUtil.initShareDate(this, dataBean);
                break;
            case R.id.rl_inviteNum:
                Intent intent = new Intent(MySignedActivity_old.this, MyInviterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
