package com.example.nyapp.activity.product;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nyapp.AppTest;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.util.AddCartUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the catalogue tests: the app's preferences, the texts a list shows, the local cart. */
public abstract class CatalogueTest extends AppTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
    }

    /** The texts of the group's children (chips) or of the given text view in each child (rows). */
    static List<String> texts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = id == 0 ? (TextView) group.getChildAt(i) : group.getChildAt(i).findViewById(id);
            if (view != null) texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Taps a child view of a list row, as the lists' child tap listener sees it. */
    static void tap(RecyclerView list, View child) {
        Rect bounds = new Rect();
        child.getDrawingRect(bounds);
        list.offsetDescendantRectToMyCoords(child, bounds);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bounds.centerX(), bounds.centerY(), 0));
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The local cart as "id×count" entries. */
    static List<String> cart() {
        List<String> list = new ArrayList<>();
        for (Cart cart : AddCartUtils.getNativeCartData()) list.add(cart.getId() + "×" + cart.getCount());
        return list;
    }
}
