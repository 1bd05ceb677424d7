/*
 * Drives the goods search screen under Robolectric against the test server from TestShop. setUp
 * resets the server data, opens the goods tab and taps its search box. It then builds
 * SearchGoodsActivity from the intent that tap started and waits for the hot words to load. Each
 * test searches through searchFor, which types a word and fires the keyboard's search action. It
 * then polls with TestShop.waitUntil until the result list or a toast shows, because the answers
 * come back asynchronously.
 */
package com.jieli.haigou.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.home.HomeTabTest;
import com.jieli.haigou.ui.activity.SearchGoodsActivity;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods search, opened from the goods tab's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTest {

    private SearchGoodsActivity search;
    private RecyclerView results;

    @Before
    public void setUp() {
        // Reset first so each test sees the same server data, whatever earlier tests changed.
        TestShop.server().data().reset();
        Fragment tab = GoodsTabTest.openGoodsTab();
        tab.getView().findViewById(R.id.ll_home_search).performClick();
        // The tap only records the start request; building the activity from this intent gives the
        // search screen the extras the goods tab passed.
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchGoodsActivity.class, opened).setup().get();
        results = search.findViewById(R.id.id_recyclerview);
        // the hot words, most searched first
        TestShop.waitUntil(() -> TestShop.findText(search.findViewById(R.id.flowlayout_goods), "手机") != null);
    }

    @Test
    public void aWordFindsGoodsAndATappedResultOpensItsDetail() {
        searchFor("耳机");
        // isShown is checked as well as the count, because the results area can be hidden (it is
        // GONE after a search that finds nothing); one row means only one goods matches the word.
        TestShop.waitUntil(() -> results.isShown() && results.getAdapter().getItemCount() == 1);
        assertNotNull(HomeTabTest.row(results, 0, "悦听 Pro 真无线降噪耳机"));
        assertNotNull(TestShop.findText(search.findViewById(R.id.flowlayout_history), "耳机"));
        // The click goes to the row view itself, and the started intent carries the goods id as a
        // string extra.
        results.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("goodsId"));
    }

    @Test
    public void aWordWithoutGoodsShowsNoResultAndAnEmptyBoxListsAll() {
        searchFor("冰淇淋");
        TestShop.waitUntil(() -> "你搜索的商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.findViewById(R.id.refresh).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.fl_search_history).getVisibility());
        // the word that found nothing is kept in the history too
        assertNotNull(TestShop.findText(search.findViewById(R.id.flowlayout_history), "冰淇淋"));

        // an empty box sends no title: the first page of all goods, and no history entry
        ViewGroup history = search.findViewById(R.id.flowlayout_history);
        // Counted before the empty search so the assert after it can show that nothing was added
        // to the history.
        int words = history.getChildCount();
        searchFor("");
        // Ten rows are the first page of all goods; the history count is compared only after this
        // list has come in.
        TestShop.waitUntil(() -> results.isShown() && results.getAdapter().getItemCount() == 10);
        assertEquals(words, history.getChildCount());
    }

    /** Types the word into the search box and presses the keyboard's search key. */
    private void searchFor(String word) {
        EditText box = search.findViewById(R.id.et_search);
        // Focus is set both on the view and in the shadow, so the activity's current focus is the
        // box, as when a user types.
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        box.setText(word);
        // onEditorAction with IME_ACTION_SEARCH calls the box's editor action listener the way the
        // keyboard's search key does, so the search runs without a soft keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
