package com.example.nyapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/**
 * Shared steps of the promotion and tool screens' tests: list rows once laid out, dialog texts, the
 * screen started next.
 */
public abstract class PromotionTest extends AppTest {
    /** The i-th child of the list (headers counted) once the server's reply has filled it. */
    protected static View row(ViewGroup list, int i) {
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The latest alert dialog's text view of that id (android.R.id.message for a plain one). */
    protected static String dialogText(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView(), id);
    }

    protected static String nextClass(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** What Glide was asked to load into the view (the model of the request it keeps on the view). */
    protected static Object glideModel(ImageView view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
