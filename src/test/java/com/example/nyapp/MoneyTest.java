package com.example.nyapp;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.util.LoginUtil;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Steps the money, invitation and invoice tests share. */
public abstract class MoneyTest extends AppTest {
    /** Logs out whoever is stored, then logs the user in. */
    protected static void switchTo(String userName) {
        LoginUtil.setLoginType(false, null);
        loginAs(userName);
    }

    /** The rows of a screen's list. */
    protected static List<?> rows(Activity activity, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
