/*
 * Drives one paged goods list. It builds the request filter from the view's page key, asks the
 * server for one page at a time, and feeds the adapter, replacing the list for page 1 and
 * appending later pages. The scroll listener and the callbacks share three fields: page, hasMore
 * and loading. initList must run before any load, so the adapter is already on the RecyclerView.
 * initViews makes the sort bar and the reload button start over from page 1.
 */
package com.dalvavan.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvavan.shoppingguide.model.GoodsPage;
import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.index.home.IndexListViews;
import com.dalvavan.shoppingguide.ui.widget.GoodsListOrderByView;

import lib.adapter.GoodsAdapter;

/**
 * A paged goods list: the goods of the view's page key (a category id, or a "name=value" filter
 * such as "session=2"), in the order of the sort bar, the next page loaded when the list reaches
 * its end.
 */
public class HomeCategoryPresenter implements IHomeCategoryPresenter {
    /**
     * Goods per page, sent as the size parameter of every request.
     */
    private static final int PAGE_SIZE = 10;
    private final IndexListViews views;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * Last page number the server reported. The scroll listener asks for page + 1.
     */
    private int page;
    /**
     * False until a response says more pages exist, so no scroll load happens before the first
     * page arrives.
     */
    private boolean hasMore;
    /**
     * Set by request and cleared by loaded in both callbacks. While it is true, scrolling starts
     * no further request.
     */
    private boolean loading;

    public HomeCategoryPresenter(IndexListViews views) {
        this.views = views;
    }

    @Override
    public void initList() {
        views.getRecyclerView().setAdapter(adapter);
        // The float button group is optional on this layout; without it, no back-to-top control is
        // attached.
        if (views.getRelativeFloatBtn() != null) {
            BackToTop.attach(views.getRecyclerView(), views.getGridLayoutManager(), adapter, views.getRelativeFloatBtn(),
                    views.getLinearFloatBtnNum(), views.getTvFloatBtnNumCurrent(), views.getTvFloatBtnNumTotal(), views.getLinearFloatBtnToTop());
        }
        views.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires once the last position is visible, e.g. position 19 with 20 items. The
                // loading flag keeps repeated scroll events from sending the same page twice.
                if (!loading && hasMore && views.getGridLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    views.getLinearLoading().setVisibility(View.VISIBLE);
                    request(page + 1);
                }
            }
        });
    }

    @Override
    public void initViews() {
        views.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(String order) {
                // A new sort order restarts from page 1 with the loading view.
                loadGoods(70002);
            }
        });
        views.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(70002);
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        // Only a first load shows the loading view. A pull-to-refresh (70001) already has the
        // swipe layout's indicator.
        if (type == 70002) {
            views.getLinearLoading().setVisibility(View.VISIBLE);
        }
        request(1);
    }

    private void request(final int pageToLoad) {
        loading = true;
        String key = views.getPageKey();
        // A key containing '=' is sent as it is, e.g. 'session=2'. Any other key becomes the cat
        // parameter, e.g. key 12 gives the query for cat and 12.
        String filter = key.contains("=") ? key : ApiClient.query("cat", key);
        ApiClient.get("goods/list", filter + "&" + ApiClient.query("sort", views.getOrderByView().getOrder(),
                "page", pageToLoad, "size", PAGE_SIZE), GoodsPage.class, new ApiClient.Callback<GoodsPage>() {
            @Override
            public void onSuccess(GoodsPage data) {
                // loaded runs first in both callbacks, so the loading flag is cleared even when
                // the views are gone.
                if (!loaded()) {
                    return;
                }
                views.getLinearErrorReload().setVisibility(View.GONE);
                // Taken from the response, not from pageToLoad, so the next scroll asks for the
                // page after the one the server sent.
                page = data.getPage();
                hasMore = data.isHas_more();
                // Pages after the first are appended; page 1 replaces the list.
                adapter.setGoods(data.getList(), data.getTotal(), pageToLoad > 1);
                // A fresh first page, e.g. after a sort change, returns the list to its top.
                if (pageToLoad == 1) {
                    views.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(Exception error) {
                // A failed later page leaves the shown goods as they are. Only a failed first page
                // brings up the error view and its reload button.
                if (loaded() && pageToLoad == 1) {
                    views.getLinearErrorReload().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Ends the loading state; false when the page's views are gone and nothing is to be shown.
     */
    private boolean loaded() {
        loading = false;
        // A null RecyclerView means the page's views were released before the response came.
        if (views.getRecyclerView() == null) {
            return false;
        }
        views.getLinearLoading().setVisibility(View.GONE);
        views.getSwipeLayout().setRefreshing(false);
        return true;
    }

    @Override
    public void updateVisiblePosition(int position) {
        BackToTop.show(views.getTvFloatBtnNumCurrent(), views.getTvFloatBtnNumTotal(), position, adapter);
    }
}
