/*
 * A narrower contract than IndexListViews for a recycler page. It returns a plain RecyclerView
 * instead of the custom one and has no page key, error, loading, reload or sort-bar getters. Its
 * float-button, divider, layout-manager and host-activity getters match.
 */
package com.dalvavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexPageViews {


    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getDividerView();

    GridLayoutManager getGridLayoutManager();

    Activity getHostActivity();


}
