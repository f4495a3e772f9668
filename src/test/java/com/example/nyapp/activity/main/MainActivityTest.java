package com.example.nyapp.activity.main;

import androidx.fragment.app.Fragment;

import com.example.nyapp.AppTest;
import com.example.nyapp.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTest {
    /** J3: each of the five bottom tabs shows its fragment, and only that one. */
    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = start(MainActivity.class, null);
        int[] tabs = {R.id.rl_ClassificationFragment, R.id.rl_ForumFragment, R.id.rl_ShoppingCartFragment, R.id.rl_MyNYFragment, R.id.rl_HomePageFragment};
        Class<?>[] shown = {ClassificationFragment.class, SpringFragment.class, ShoppingCartFragment.class, NYFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            List<Class<?>> visible = new ArrayList<>();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) visible.add(fragment.getClass());
            }
            assertEquals(List.of(shown[i]), visible);
        }
    }
}
