/*
 * Runs the profile screen against the test server from start to finish. It logs in, waits for the
 * stored nickname, edits each field and saves, then reads the values back in a second instance of
 * the screen.
 */
package com.example.nyapp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.nyapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AccountTest {
    /** J175: the profile read from the server; head image, nickname, e-mail, gender and job edited, saved and read back. */
    @Test
    public void editsAndSavesTheProfile() {
        loginAs("13800000001");
        UserInfoActivity activity = start(UserInfoActivity.class, null);
        waitFor(() -> text(activity, R.id.et_nickname).equals("张三"));
        click(activity, R.id.btn_personal_edit);
        click(activity, R.id.iv_head_portrait);
        Uri picture = Uri.parse("content://media/head.png");
        // The content resolver serves three bytes for the picture Uri, and the picker result is
        // handed back as if the user had chosen it; the upload shows in the store as HeadImage
        // ending in those bytes base64-encoded.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> storeUser(0).get("HeadImage").getAsString().endsWith("base64,AQID"));
        type(activity, R.id.et_nickname, "张三丰");
        type(activity, R.id.et_email, "zs@example.com");
        click(activity, R.id.rb_woman);
        click(activity, R.id.tv_job);
        // Item 1 of the job list is 农资经销商, the value the last check reads back.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("保存成功", clickForToast(activity, R.id.btn_save));
        // A fresh screen loads the profile from the server again, so matching values show that the
        // save reached the store.
        UserInfoActivity again = start(UserInfoActivity.class, null);
        waitFor(() -> text(again, R.id.et_nickname).equals("张三丰"));
        assertEquals("zs@example.com|女|农资经销商", text(again, R.id.et_email) + "|" + text(again, R.id.tv_sex) + "|" + text(again, R.id.tv_job));
    }
}
