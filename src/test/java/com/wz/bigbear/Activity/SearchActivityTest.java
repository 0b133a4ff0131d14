/*
 * Adds five matching stores to the server data and types a space-padded keyword while the keyboard
 * is up; the search runs when the keyboard hides. Paging then follows the server: a first page of
 * 10, a second of 2, and no further load. The last row, bound by hand, opens the detail screen
 * with its id.
 */
package com.wz.bigbear.Activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.wz.bigbear.Adapter.BaseHolder;
import com.wz.bigbear.Adapter.HomeAdapter;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemHomeBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Store search. */
public class SearchActivityTest extends AppTest {

    @Test
    public void keywordSearchWhenKeyboardHidesPagesAndOpensDetail() {
        for (int i = 0; i < 5; i++) {
            // These are five more type 2 tasks whose titles contain the keyword, with ids 20 to
            // 24.
            server.data().getAsJsonArray("tasks").add(JsonParser.parseString("{\"id\":" + (20 + i) + ",\"type\":2,\"task_title\":\"五马街分店" + i + "\"}"));
        }
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        SmartRefreshLayout rel = a.findViewById(R.id.rel);
        keyboard(a, true);
        ((EditText) a.findViewById(R.id.et_search)).setText(" 五马街 ");
        keyboard(a, false);
        // The first page stops at 10 rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        rel.autoLoadMore();
        // Advances the main looper's clock past the load-more delay before waiting for the answer.
        idleFor(1000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        idleFor(3000);
        assertEquals(RefreshState.None, rel.getState());
        // With all 12 rows loaded there is nothing left, so a new load-more is refused.
        assertFalse(rel.autoLoadMore());

        HomeAdapter adapter = (HomeAdapter) rv.getAdapter();
        BaseHolder<ItemHomeBinding> row = adapter.onCreateViewHolder(rv, 0);
        // Row 11 is the last of the 12 loaded.
        adapter.onBindViewHolder(row, 11);
        row.getViewBinding().rl.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(adapter.getItem(11).getId(), detail.getIntExtra("id", 0));
    }
}
