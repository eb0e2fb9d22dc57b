/*
 * JUnit tests for the 咚咚抢 and 9块9 bottom pages of IndexActivity, the fragments IndexDdqNewFragment
 * and IndexNineNewFragment. Each test starts the app, picks a bottom page with showPage and reads
 * that page's fragment from index 1 of the activity's fragment list. It then drives the indicator,
 * tabs, pager and reload button through the fragment's getters. The helpers page and goods reach a
 * pager page's goods count by position: the pager's PagesAdapter yields GoodsPageFragment pages,
 * and each page's RecyclerView adapter is a GoodsAdapter. StatAgent.RECORDED is cleared before
 * page-end reports are counted.
 */
package com.dalvavan.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvavan.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvavan.shoppingguide.page.index.PagesAdapter;
import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.dalvavan.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dalvavan.shoppingguide.page.index.home.GoodsPageFragment;
import com.dalvavan.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dalvavan.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.xckj.stat.sdk.api.StatAgent;

import org.junit.Test;

import lib.adapter.GoodsAdapter;

public class DdqNineTest extends AppTestBase {
    /**
     * A ClassCastException here means the pager holds some other adapter or page type than the one
     * these tests are written for.
     */
    private static GoodsPageFragment page(PagerAdapter adapter, int position) {
        return (GoodsPageFragment) ((PagesAdapter) adapter).getItem(position);
    }

    /**
     * Goods counts are read through the page's list adapter, so the page's RecyclerView must
     * already have its adapter when this is called.
     */
    private static GoodsAdapter goods(PagerAdapter adapter, int position) {
        return (GoodsAdapter) page(adapter, position).getRecyclerView().getAdapter();
    }

    /**
     * The indicator and pager must stay in step both ways, each session must load its own goods,
     * and leaving and coming back must keep the same adapter.
     */
    @Test
    public void ddqShowsSessionsInStepWithThePagerAndLoadsOnce() {
        IndexActivity activity = startApp();
        // Cleared after start-up so that the later check for "end" cannot be met by a record made
        // while the app started.
        StatAgent.RECORDED.clear();
        showPage(activity, 1);
        IndexDdqNewFragment ddq = (IndexDdqNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerIndicatorView indicator = ddq.getRecyclerIndicator();
        ViewPager pager = ddq.getViewPager();
        PagerAdapter adapter = pager.getAdapter();
        // Three sessions, with session 1 selected on opening in both the indicator and the pager.
        assertEquals(3, adapter.getCount());
        assertEquals(1, indicator.getSelectedPosition());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(22, goods(adapter, 1).getTotal());

        // findViewByPosition gives null for an item that is not laid out, so the indicator must be
        // laid out by now; the click must move the pager to session 0.
        click(indicator.getLayoutManager().findViewByPosition(0));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(10, goods(adapter, 0).getTotal());
        // Reverse direction: moving the pager must select the matching indicator item.
        pager.setCurrentItem(2);
        idle();
        assertEquals(2, indicator.getSelectedPosition());
        assertEquals(11, goods(adapter, 2).getTotal());

        // Leaving for Home must report a page end for the ddq page.
        showPage(activity, 0);
        assertTrue(StatAgent.RECORDED.contains("end"));
        StatAgent.RECORDED.clear();
        showPage(activity, 1);
        // Coming back must reuse the same adapter, which shows the sessions were not rebuilt.
        assertSame(adapter, pager.getAdapter());
        showPage(activity, 2);
        showPage(activity, 3);
        // Home, 咚咚抢 and 9块9 were each shown, then hidden; pages hidden unseen report no end.
        assertEquals(3, StatAgent.RECORDED.stream().filter("end"::equals).count());
    }

    /**
     * With the server down the ddq page shows its reload layout, not its loading layout; one click
     * on reload after the server is back hides it and fills the pager with its three sessions.
     */
    @Test
    public void ddqErrorViewAndReload() throws Exception {
        IndexActivity activity = startApp();
        // Called after startApp, so start-up loads normally and only the ddq page's own load meets
        // the failure.
        serverDown();
        showPage(activity, 1);
        IndexDdqNewFragment ddq = (IndexDdqNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(ddq.getErrorReloadLayout().isShown());
        assertFalse(ddq.getLoadingLayout().isShown());
        serverBack();
        click(ddq.getErrorReloadButton());
        assertFalse(ddq.getErrorReloadLayout().isShown());
        assertEquals(3, ddq.getViewPager().getAdapter().getCount());
    }

    /**
     * Both the navigation grid and the tab strip must move the pager, a pull must refresh only
     * while the app bar is expanded, and a push link must select a category.
     */
    @Test
    public void nineCategoriesGridTabsRefreshAndPushJump() {
        IndexActivity activity = startApp();
        showPage(activity, 2);
        // Read from index 1, the same slot the ddq tests use, after showPage(activity, 2).
        IndexNineNewFragment nine = (IndexNineNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
        ViewPager pager = nine.getViewPager();
        PagerAdapter adapter = pager.getAdapter();
        RecyclerView navigation = nine.getNavigationRecycler();
        assertEquals(2, navigation.getAdapter().getItemCount());
        // The tab layout's first child is the strip holding one view per tab: two here, as many as
        // the navigation items.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nine.getTabLayout()).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals(14, goods(adapter, 0).getTotal());

        // Navigation item 1 must select pager page 1 and load that page's own goods.
        click(navigation.getLayoutManager().findViewByPosition(1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(15, goods(adapter, 1).getTotal());
        click(tabs.getChildAt(0));
        assertEquals(0, pager.getCurrentItem());

        RecyclerView list = page(adapter, 0).getRecyclerView();
        // All 14 goods are already in the list, so scrolling near its end must add none.
        list.scrollToPosition(9);
        idle();
        assertEquals(14, list.getAdapter().getItemCount());
        SwipeToLoadLayout refresh = nine.getRefreshLayout();
        AppBarLayout appBar = nine.getAppBarLayout();
        // Collapsed, a pull must not refresh and the count stays 14; expanded, the same pull
        // refreshes and the list drops back to a first page of 10.
        appBar.setExpanded(false, false);
        idle();
        ListsTest.pull(refresh);
        assertEquals(14, list.getAdapter().getItemCount());
        appBar.setExpanded(true, false);
        idle();
        ListsTest.pull(refresh);
        assertEquals(10, list.getAdapter().getItemCount());

        // Marked as coming from push, as HomeTest requires for links to be acted on; this link
        // must move the pager to item 1.
        push(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", new IntentDataBean(2, "dtk://nine?id=92")));
        assertEquals(1, pager.getCurrentItem());
        // A link with another id must leave the pager on item 1.
        push(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", new IntentDataBean(2, "dtk://nine?id=7")));
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * The same error and reload path on the nine page; after reload its pager holds two
     * categories.
     */
    @Test
    public void nineErrorViewAndReload() throws Exception {
        IndexActivity activity = startApp();
        serverDown();
        showPage(activity, 2);
        IndexNineNewFragment nine = (IndexNineNewFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(nine.getErrorReloadLayout().isShown());
        serverBack();
        click(nine.getErrorReloadButton());
        assertFalse(nine.getErrorReloadLayout().isShown());
        assertEquals(2, nine.getViewPager().getAdapter().getCount());
    }
}
