/*
 * Adds to the loader's views what the 咚咚抢 presenter needs to fill the indicator and the pager.
 */
package com.dalvavan.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.RelativeLayout;

import com.dalvavan.shoppingguide.page.index.CategoryPagesLoader;
import com.dalvavan.shoppingguide.ui.widget.HackyViewPager;
import com.dalvavan.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface DdqView extends CategoryPagesLoader.Views {
    RelativeLayout getTabBackground();

    /**
     * Narrows the loader's pager to HackyViewPager, and both use this one getter.
     */
    HackyViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    RecyclerIndicatorView getRecyclerIndicator();
}
