/*
 * Tests of the goods lists inside the home pager: the pick grid's pull to refresh, and the
 * category lists' filtering, sorting, paging, back-to-top cover and error reload. The helper page
 * looks a pager page up by its android:switcher:<pager id>:<position> tag, the tag
 * FragmentPagerAdapter uses. It searches the child fragment manager of the activity's first
 * fragment. The helper pull sends a finger drag down a view and is also used by DdqNineTest.
 */
package com.dalvavan.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavan.shoppingguide.model.NormGoodsBean;
import com.dalvavan.shoppingguide.page.index.aindex.IndexActivity;
import com.dalvavan.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dalvavan.shoppingguide.page.index.home.HomeCategoryFragment;
import com.dalvavan.shoppingguide.page.index.home.HomePickFragment;
import com.dalvavan.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.dataoke.shoppingguide.app451127.R;

import org.junit.Test;

import java.util.List;

import lib.adapter.GoodsAdapter;

public class ListsTest extends AppTestBase {
    /**
     * findFragmentByTag gives null for a page that has not been created yet, so the tests move the
     * pager and call idle before asking for a page.
     */
    static Fragment page(IndexActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.a3u + ":" + position);
    }

    /** A finger pulled down the view, from its top. */
    static void pull(View view) {
        // Down at y 10, move to y 150, up at y 300, 50 ms apart: a 290-pixel drag, far past any
        // touch slop.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 50, 300, 0));
        idle();
    }

    /**
     * A pull on the pick grid must reset jumpValue to "", reload the first 10 goods, leave the ddq
     * page no longer added with no float button, and select the first bottom tab.
     */
    @Test
    public void pickGridPullRefreshesTheListAndTheHost() {
        IndexActivity activity = startApp();
        HomePickFragment pick = (HomePickFragment) page(activity, 0);
        RecyclerView list = pick.getRecyclerView();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The ddq page is shown and left first so the pull can be seen to detach it.
        showPage(activity, 1);
        Fragment ddq = activity.getSupportFragmentManager().getFragments().get(1);
        showPage(activity, 0);

        // A known link, so that the pull's reset to the empty string can be seen.
        HomePickPresenter.jumpValue = "https://a.example/pick";
        pull(pick.getSwipeLayout());
        assertEquals("", HomePickPresenter.jumpValue);
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(ddq.isAdded());
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
        assertTrue(((ViewGroup) find(activity, R.id.bottom_bar)).getChildAt(0).isSelected());
    }

    /**
     * Each title is followed by ';', so the order can be compared as one string and matched by a
     * pattern.
     */
    private static String titles(GoodsAdapter adapter) {
        StringBuilder titles = new StringBuilder();
        for (NormGoodsBean goods : adapter.getGoods()) {
            titles.append(goods.getTitle()).append(';');
        }
        return titles.toString();
    }

    /**
     * The digital category must hold only three kinds of product. In the women category, the third
     * sort option must order by after-coupon price. Pages must load as the list nears its end
     * until all 24 goods are in, and the cover must show how far the list has been scrolled
     * against the total.
     */
    @Test
    public void categoryListFiltersSortsPagesAndCounts() {
        IndexActivity activity = startApp();
        ((ViewPager) find(activity, R.id.a3u)).setCurrentItem(3);
        idle();
        HomeCategoryFragment digital = (HomeCategoryFragment) page(activity, 3);
        GoodsAdapter adapter = (GoodsAdapter) digital.getRecyclerView().getAdapter();
        assertEquals(6, adapter.getTotal());
        // Needs at least one title, and every title must be one of the three names, a space, a
        // number and 号款.
        assertTrue(titles(adapter).matches("((蓝牙耳机|充电宝|数据线) \\d号款;)+"));

        ((ViewPager) find(activity, R.id.a3u)).setCurrentItem(1);
        idle();
        HomeCategoryFragment women = (HomeCategoryFragment) page(activity, 1);
        RecyclerView list = women.getRecyclerView();
        adapter = (GoodsAdapter) list.getAdapter();
        assertEquals(10, adapter.getItemCount());
        String byDefault = titles(adapter);
        // Child 2 of the order-by view is the option the loop below checks as ascending
        // after-coupon price; equal prices may come in either order.
        click(((ViewGroup) women.getOrderByView()).getChildAt(2));
        List<NormGoodsBean> goods = adapter.getGoods();
        assertFalse(byDefault.equals(titles(adapter)));
        for (int i = 1; i < goods.size(); i++) {
            assertTrue(goods.get(i - 1).getAfter_coupon() <= goods.get(i).getAfter_coupon());
        }

        // Paging trace: 10 goods, scrolling to 9 loads a second page for 20, scrolling to 19 and
        // then 23 loads the last 4, so the count stops at the total of 24.
        list.scrollToPosition(9);
        idle();
        assertEquals(20, adapter.getItemCount());
        list.scrollToPosition(19);
        idle();
        list.scrollToPosition(23);
        idle();
        assertEquals(24, adapter.getItemCount());
        assertEquals(24, adapter.getTotal());

        View cover = find(activity, R.id.sz);
        assertTrue(cover.isShown());
        // The last visible position is 0-based, so +1 gives the shown count: a last visible index
        // of 23 must show "24" in xg beside "/24".
        int reached = ((GridLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() + 1;
        assertEquals(String.valueOf(reached), ((TextView) find(activity, R.id.xg)).getText().toString());
        assertEquals("/24", ((TextView) find(activity, R.id.xh)).getText().toString());
        // Clicking the cover must scroll back to the first item and hide the cover.
        click(cover);
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(cover.isShown());
    }

    /**
     * serverDown comes after start and before page 2 is shown, so only the food category's load
     * fails; reload after the server is back must give its first 10 goods.
     */
    @Test
    public void categoryErrorViewAndReload() throws Exception {
        IndexActivity activity = startApp();
        serverDown();
        ((ViewPager) find(activity, R.id.a3u)).setCurrentItem(2);
        idle();
        HomeCategoryFragment food = (HomeCategoryFragment) page(activity, 2);
        assertTrue(food.getLinearErrorReload().isShown());
        serverBack();
        click(food.getReloadButton());
        assertFalse(food.getLinearErrorReload().isShown());
        assertEquals(10, food.getRecyclerView().getAdapter().getItemCount());
    }
}
