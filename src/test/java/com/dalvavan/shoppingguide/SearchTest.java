/*
 * Tests of SearchActivity's search fragment and of SearchResultActivity. The first test walks
 * through hot and category words, related words while typing, the search key, history and the
 * clear icon. It reads each search back as the KEYWORD extra of the next started activity. The
 * second builds SearchResultActivity with a keyword and checks that its goods adapter holds only
 * matches.
 */
package com.dalvavan.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvavan.shoppingguide.model.NormGoodsBean;
import com.dalvavan.shoppingguide.page.search.DtkSearchFragment;
import com.dalvavan.shoppingguide.page.search.SearchActivity;
import com.dalvavan.shoppingguide.page.search.SearchResultActivity;
import com.dataoke.shoppingguide.app451127.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import lib.adapter.GoodsAdapter;

public class SearchTest extends AppTestBase {
    /**
     * Each tag child is cast to TextView; texts are joined by single spaces and the last space
     * trimmed, so an empty layout gives "".
     */
    private static String tags(TagFlowLayout layout) {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            tags.append(((TextView) layout.getChildAt(i)).getText()).append(' ');
        }
        return tags.toString().trim();
    }

    /**
     * null when nothing was started, which is how a blank search is shown to be refused.
     */
    private static String searched(SearchActivity activity) {
        Intent started = nextStarted(activity);
        return started == null ? null : started.getStringExtra(SearchResultActivity.KEYWORD);
    }

    @Test
    public void hotWordsTypingSearchingAndHistory() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        DtkSearchFragment search = (DtkSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("连衣裙 零食 耳机", tags(search.getFlowlayoutSearchHot()));
        assertEquals("女装 美食 数码", tags(search.getFlowlayoutSearchCategory()));
        assertFalse(search.getLinearHistoryList().isShown());

        // Typing part of a word must show the related list with three entries; picking entry 1
        // searches it and hides the list.
        search.getEdtSearchKeyword().setText("连衣");
        idle();
        ListView related = search.getListRelativeSearchWord();
        assertTrue(search.getLayoutSearchWordRelative().isShown());
        assertEquals(3, related.getAdapter().getCount());
        assertEquals("连衣裙碎花", related.getAdapter().getItem(1));
        related.performItemClick(related, 1, 1);
        idle();
        assertEquals("连衣裙碎花", searched(activity));
        assertFalse(search.getLayoutSearchWordRelative().isShown());

        click(search.getFlowlayoutSearchHot().getChildAt(2));
        assertEquals("耳机", searched(activity));
        click(search.getLinearSearchTvBac());
        // Three spaces must start no search, while " 零食 " is trimmed before it is searched.
        search.getEdtSearchKeyword().setText("   ");
        click(search.getLinearRightIconSearch());
        assertNull(searched(activity));
        search.getEdtSearchKeyword().setText(" 零食 ");
        search.getEdtSearchKeyword().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("零食", searched(activity));
        // History is latest first: after 连衣裙碎花, 耳机 and 零食 it reads 零食 耳机 连衣裙碎花, so child 1 is 耳机,
        // and searching it again must move it to the front without a second copy.
        click(search.getFlowlayoutSearchHistory().getChildAt(1));
        assertEquals("耳机", searched(activity));
        assertEquals("耳机 零食 连衣裙碎花", tags(search.getFlowlayoutSearchHistory()));

        click(search.getLinearClearHistory());
        assertEquals("", tags(search.getFlowlayoutSearchHistory()));
        assertFalse(search.getLinearHistoryList().isShown());
        search.getEdtSearchKeyword().setText("连衣");
        // An up event 2 pixels left of where the right padding begins must empty the field.
        int clearIconX = search.getEdtSearchKeyword().getWidth() - search.getEdtSearchKeyword().getPaddingRight() - 2;
        search.getEdtSearchKeyword().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, clearIconX, 5, 0));
        assertEquals("", search.getEdtSearchKeyword().getText().toString());
        click(activity.findViewById(R.id.nq));
        assertTrue(activity.isFinishing());
    }

    /**
     * Each call builds a new SearchResultActivity with the keyword in KEYWORD and returns the
     * adapter of its list ve.
     */
    private static GoodsAdapter results(String keyword) {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra(SearchResultActivity.KEYWORD, keyword)).setup().get();
        return (GoodsAdapter) ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.ve)).getAdapter();
    }

    /**
     * Three goods match 牛肉干 and each title contains it; a keyword that matches nothing gives an
     * empty list.
     */
    @Test
    public void resultsHoldOnlyGoodsWhoseTitleHasTheKeyword() {
        GoodsAdapter found = results("牛肉干");
        assertEquals(3, found.getTotal());
        for (NormGoodsBean goods : found.getGoods()) {
            assertTrue(goods.getTitle().contains("牛肉干"));
        }
        assertEquals(0, results("没有这个").getItemCount());
    }
}
