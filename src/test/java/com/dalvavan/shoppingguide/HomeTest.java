/*
 * Tests of IndexActivity's home page: the category pager a3u and its tab strip, the grid menu with
 * its mask, the search and footprint buttons, the draggable float view, push intents, recreate and
 * close, and the error view while the server is down. Most views are reached by id through find.
 * The error test instead uses homeView, which only looks at the direct children of the pager's
 * parent. Started activities are checked one by one through nextStarted, and the tests expect it
 * to give null when nothing was started.
 */
package com.dalvavan.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvavan.shoppingguide.aapush.bean.IntentDataBean;
import com.dalvavan.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.dalvavan.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dalvavan.shoppingguide.page.index.home.IndexHomeFragment;
import com.dalvavan.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dalvavan.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.dalvavan.shoppingguide.page.search.SearchActivity;
import com.dataoke.shoppingguide.app451127.R;

import org.junit.Test;


public class HomeTest extends AppTestBase {
    /**
     * A tab click must move the pager and change the pick label's colour. A pager move must select
     * the matching tab. Clicking qc must return to page 0 and restore the first colour.
     */
    @Test
    public void tabsFollowThePagerAndThePickLabelColour() {
        IndexActivity activity = startApp();
        ViewPager pager = find(activity, R.id.a3u);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("美食", pager.getAdapter().getPageTitle(2));
        assertEquals("搜索商品名称，领券再省钱", ((TextView) find(activity, R.id.a1j)).getText().toString());
        TextView pickLabel = find(activity, R.id.a24);
        // Kept for comparison: the colour must differ while another page is shown and come back on
        // page 0.
        int pickColour = pickLabel.getCurrentTextColor();

        // bt's first child is the strip with one view per page, so its child 2 is the tab of pager
        // page 2.
        ViewGroup strip = (ViewGroup) ((ViewGroup) find(activity, R.id.bt)).getChildAt(0);
        click(strip.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pickColour != pickLabel.getCurrentTextColor());
        pager.setCurrentItem(3);
        idle();
        assertTrue(strip.getChildAt(3).isSelected());
        click(find(activity, R.id.qc));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(pickColour, pickLabel.getCurrentTextColor());
    }

    /**
     * The grid menu opened by qs lists the four pages; choosing one moves the pager and hides the
     * mask, and the mask also closes on a click on a3m or on back.
     */
    @Test
    public void gridMenuOpensPagesAndClosesByMaskOrBack() {
        IndexActivity activity = startApp();
        View mask = find(activity, R.id.kx);
        GridView grid = find(activity, R.id.dy);
        click(find(activity, R.id.qs));
        assertTrue(mask.isShown());
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("数码", grid.getAdapter().getItem(3));
        // Fires the grid's item-click listener as a tap on position 3, the cell 数码, so pager page
        // 3 must follow.
        grid.performItemClick(grid, 3, 3);
        idle();
        assertEquals(3, ((ViewPager) find(activity, R.id.a3u)).getCurrentItem());
        assertFalse(mask.isShown());

        click(find(activity, R.id.qs));
        click(find(activity, R.id.a3m));
        idle();
        assertFalse(mask.isShown());

        click(find(activity, R.id.qs));
        // With the menu open, back must be consumed (onKeyDown returns true) to close it instead
        // of leaving the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(mask.isShown());
        // With the menu closed, a full back press of down then up must finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** The home page's own view of that id, not one of its pages'. */
    private static View homeView(IndexActivity activity, int id) {
        // Only direct children are searched, not their subtrees, so a page's view with the same id
        // is never matched; the result is null when no direct child has that id.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.a3u).getParent();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() == id) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Search and footprint buttons each start their activity; the float view opens its link on a
     * click, moves with a drag without opening anything, and m4 hides it.
     */
    @Test
    public void searchBarFootprintAndFloatView() {
        IndexActivity activity = startApp();
        click(find(activity, R.id.qj));
        assertEquals(SearchActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(find(activity, R.id.qg));
        assertEquals(BrowseGoodsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        View floatView = find(activity, R.id.c_);
        assertTrue(floatView.isShown());
        click(floatView);
        Intent opened = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example.com/activity/double12", opened.getDataString());
        // The drag goes from x 10 to x -90, so the view must end 100 pixels left of its start,
        // within half a pixel, and the drag must not count as a click.
        float startX = floatView.getX();
        long time = SystemClock.uptimeMillis();
        floatView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, -90, 10, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, -90, 10, 0));
        assertEquals(startX - 100, floatView.getX(), 0.5);
        assertNull(nextStarted(activity));
        click(find(activity, R.id.m4));
        assertFalse(floatView.isShown());
    }

    /**
     * Push data only acts when INTENT_FROM_TYPE is "push": without it nothing starts, type 6 opens
     * its link, and type 13 also moves the pager to 0 and stores the link in
     * HomePickPresenter.jumpValue.
     */
    @Test
    public void pushIntentsOpenTheirLinkOrThePickPage() {
        IndexActivity activity = startApp();
        ViewPager pager = find(activity, R.id.a3u);
        // Starts on page 2 so that the later move back to page 0 can be seen.
        pager.setCurrentItem(2);
        idle();
        push(new Intent().putExtra("intentBean", new IntentDataBean(6, "https://a.example/x")));
        assertNull(nextStarted(activity));

        push(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "https://a.example/x")));
        assertEquals("https://a.example/x", nextStarted(activity).getDataString());

        push(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(13, "https://a.example/pick")));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("https://a.example/pick", HomePickPresenter.jumpValue);
        assertEquals("https://a.example/pick", nextStarted(activity).getDataString());
    }

    /**
     * After a recreate only one fragment may be in the manager. After close, every static view
     * reference checked here must be null, and the home fragment must have dropped its host
     * activity.
     */
    @Test
    public void recreatingOrClosingTheAppLeavesNoOldPagesBehind() {
        startApp();
        IndexActivity activity = recreateApp();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        // Shows the recreated activity still works: the grid menu still opens its mask.
        click(find(activity, R.id.qs));
        assertTrue(find(activity, R.id.kx).isShown());
        // The ddq and nine pages are shown so that the close checks cover fragments that were
        // actually in use.
        showPage(activity, 1);
        showPage(activity, 2);
        IndexHomeFragment home = (IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        closeApp();
        assertNull(IndexHomeFragment.viewPager);
        assertNull(IndexHomeFragment.getRelativeFloatBtn());
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
        assertNull(IndexNineNewFragment.getRelativeFloatBtn());
        assertNull(IndexNineNewFragment.refreshLayout);
        assertNull(home.getHostActivity());
    }

    /**
     * Here serverDown comes before startApp, so the categories fail: the error view ly shows and
     * the pager has one page; clicking ah after the server is back hides it and gives all four
     * pages.
     */
    @Test
    public void errorViewWhileTheServerIsDownAndReloadRecovers() throws Exception {
        serverDown();
        IndexActivity activity = startApp();
        ViewPager pager = find(activity, R.id.a3u);
        // Read through homeView so the home page's own error view is tested, not a page's view
        // with the same id.
        View error = homeView(activity, R.id.ly);
        assertTrue(error.isShown());
        assertEquals(1, pager.getAdapter().getCount());
        serverBack();
        click(error.findViewById(R.id.ah));
        assertFalse(error.isShown());
        assertEquals(4, pager.getAdapter().getCount());
    }
}
