/*
 * Checks the search screen against the test server and the app's shared preferences. Hot keywords
 * load from the server into one flow layout, and the saved history is read from the
 * comma-separated "history_keyWord" string into another. Every way of searching opens
 * ProductListActivity with the term as "type" and "search" as "from".
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.example.nyapp.R;
import com.example.nyapp.view.MyFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends CatalogueTest {
    /** J41: the hot keywords are the best sellers' common names; the saved history shows newest first. */
    @Test
    public void showsHotKeywordsAndHistory() {
        // History is stored as terms each followed by a comma, and the chips come out in the
        // stored order.
        prefs().edit().putString("history_keyWord", "吡虫啉,尿素,").apply();
        SearchActivity activity = start(SearchActivity.class, null);
        MyFlowLayout hot = activity.findViewById(R.id.fl_keyword);
        waitFor(() -> hot.getChildCount() > 0);
        assertEquals(List.of("尿素", "草甘膦异丙胺盐", "复合肥", "高效氯氰菊酯", "芸苔素内酯", "苯醚甲环唑"), texts(hot, 0));
        assertEquals(List.of("吡虫啉", "尿素"), texts(activity.findViewById(R.id.fl_Search_History), 0));
    }

    /** J42: text, Enter, a keyword chip and a history chip each open the list for the term; history newest first, no repeats. */
    @Test
    public void searchSavesHistoryAndOpensList() {
        // A controller is used here instead of start() so the test can pause and resume the same
        // activity later on.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        EditText word = activity.findViewById(R.id.et_searchWord);
        word.setText("尿素");
        click(activity, R.id.tv_search);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("尿素", next.getStringExtra("type"));
        assertEquals("search", next.getStringExtra("from"));
        word.setText("吡虫啉");
        // A single key-down for Enter is enough to open the list.
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("吡虫啉", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        MyFlowLayout hot = activity.findViewById(R.id.fl_keyword);
        waitFor(() -> hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        assertEquals("尿素", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        // Three searches (尿素, 吡虫啉, then 尿素 from the hot chip) leave just two entries, with 吡虫啉
        // first, so the repeated term has no second entry.
        assertEquals("吡虫啉,尿素,", prefs().getString("history_keyWord", ""));
        // The pause and resume cycle comes before the history chip is read, and afterwards child 0
        // is the saved 吡虫啉 entry.
        controller.pause().resume();
        ((MyFlowLayout) activity.findViewById(R.id.fl_Search_History)).getChildAt(0).performClick();
        assertEquals("吡虫啉", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    /** J43: clearing the history empties the whole NYAPP preferences and the history chips. */
    @Test
    public void clearHistoryWipesPreferences() {
        // An unrelated key is saved as well, to show that clearing empties every preference and
        // not only the history.
        prefs().edit().putString("history_keyWord", "尿素,").putInt("BalanceDetailNum", 3).apply();
        SearchActivity activity = start(SearchActivity.class, null);
        click(activity, R.id.tv_clearSearchHistory);
        assertEquals(0, ((MyFlowLayout) activity.findViewById(R.id.fl_Search_History)).getChildCount());
        assertEquals(0, prefs().getAll().size());
    }
}
