/*
 * Describes what a goods-list screen exposes through getters: the recycler view with its grid
 * layout manager and pull-to-refresh layout, the floating position counter and back-to-top button,
 * the error, loading, reload and sort-bar widgets, the host activity and a page key. It declares
 * getters only, so each call reads whatever the implementor holds at that moment.
 */
package com.dalvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalvavan.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dalvavan.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexListViews {


    BetterRecyclerView getRecyclerView();

    String getPageKey();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * 布局管理器
     */
    GridLayoutManager getGridLayoutManager();

    /**
     * The five float-button getters have the same names and types as IndexHomeFragment's static
     * getters.
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    Activity getHostActivity();

    View getDividerView();
}
