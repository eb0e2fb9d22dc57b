/*
 * Views the 9.9 presenter needs beyond those CategoryPagesLoader uses: the navigation grid, the
 * tab strip, the pull-to-refresh layout, the app bar and the fragment manager for the pager's
 * pages.
 */
package com.dalvavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvavan.shoppingguide.page.index.CategoryPagesLoader;
import com.dalvavan.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView extends CategoryPagesLoader.Views {
    RecyclerView getNavigationRecycler();

    FrameLayout getIndicatorBase();

    Activity getHostActivity();

    /**
     * The pager's pages are created as child fragments of this fragment manager.
     */
    FragmentManager getChildFragmentManager();

    SwipeToLoadLayout getRefreshLayout();

    AppBarLayout getAppBarLayout();

    CustomTabLayout getTabLayout();
}
