/*
 * Loads the picked goods and shows them in the page's grid. The adapter is created, and the
 * back-to-top control attached, on the first success only. Each later success replaces the whole
 * list, and a failure only ends the refresh indicator. jumpValue is static, so every instance
 * shares it.
 */
package com.dalvavan.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;

import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.index.home.IndexPageViews;
import com.dalvavan.shoppingguide.page.index.home.bean.HomePickGoods;

import lib.adapter.GoodsAdapter;

/**
 * The 精选 list: the server's picked goods in the two-column grid.
 */
public class HomePickPresenter {
    /**
     * The link of the last push jump to the 精选 page; a pull-to-refresh clears it.
     */
    public static String jumpValue = "";
    private final IndexPageViews views;
    private GoodsAdapter adapter;

    public HomePickPresenter(IndexPageViews views) {
        this.views = views;
    }

    public void loadData() {
        ApiClient.get("goods/pick", "", HomePickGoods.class, new ApiClient.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(HomePickGoods data) {
                // The views were released before the response came, so there is nothing to show.
                if (views.getRecyclerView() == null) {
                    return;
                }
                // Built only on the first success, so BackToTop is attached once rather than on
                // each refresh.
                if (adapter == null) {
                    adapter = new GoodsAdapter();
                    BackToTop.attach(views.getRecyclerView(), views.getGridLayoutManager(), adapter, views.getRelativeFloatBtn(),
                            views.getLinearFloatBtnNum(), views.getTvFloatBtnNumCurrent(), views.getTvFloatBtnNumTotal(), views.getLinearFloatBtnToTop());
                }
                // The total is the list's own size, since this list has no further pages. false
                // replaces the goods instead of appending.
                adapter.setGoods(data.getList(), data.getList().size(), false);
                views.getRecyclerView().setAdapter(adapter);
                views.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onFailure(Exception error) {
                if (views.getSwipeLayout() != null) {
                    views.getSwipeLayout().setRefreshing(false);
                }
            }
        });
    }

    public void updateVisiblePosition(int position) {
        // adapter is null until the first success.
        BackToTop.show(views.getTvFloatBtnNumCurrent(), views.getTvFloatBtnNumTotal(), position, adapter);
    }

    /**
     * Opens the push's link.
     */
    public void handlePushJump(String url) {
        views.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
