package com.example.nyapp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.nyapp.AppTest;
import com.example.nyapp.util.CodeUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: typing, the codes a user reads (picture, SMS kept in the store), replies. */
public abstract class AccountTest extends AppTest {
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks and returns the toast that answers, waiting for the server if need be. */
    protected static String clickForToast(Activity activity, int id) {
        ShadowToast.reset();
        click(activity, id);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity opens, once the server's answer has led there. */
    protected static Intent waitForNext(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    /** The picture captcha shown last, as the user reads it off the image. */
    protected static String picCode() throws Exception {
        java.lang.reflect.Field code = CodeUtils.class.getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(CodeUtils.getInstance());
    }

    /** The SMS code the server keeps for the phone (it texts none), or null. */
    protected static String smsCode(String mobile) {
        for (JsonElement row : server.table("smsCodes")) {
            if (row.getAsJsonObject().get("Mobile").getAsString().equals(mobile)) return row.getAsJsonObject().get("Code").getAsString();
        }
        return null;
    }

    protected static JsonObject storeUser(int index) {
        return server.table("users").get(index).getAsJsonObject();
    }
}
