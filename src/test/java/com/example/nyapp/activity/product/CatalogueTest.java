package com.example.nyapp.activity.product;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nyapp.AppTest;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.util.AddCartUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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

    /** The local cart as "id×count" entries. */
    static List<String> cart() {
        List<String> list = new ArrayList<>();
        for (Cart cart : AddCartUtils.getNativeCartData()) list.add(cart.getId() + "×" + cart.getCount());
        return list;
    }
}
