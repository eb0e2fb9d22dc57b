/*
 * Loads the 9.9 categories through CategoryPagesLoader. On success it builds one goods page per
 * category in the pager, links the tab strip, and fills a four-column grid of category names that
 * moves the pager. categories is set before the grid adapter is built, because that adapter reads
 * it for every count and bind. refreshData and jumpToPage act on the pages of the last successful
 * load.
 */
package com.dalvavan.shoppingguide.page.index.nine.presenter;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavan.shoppingguide.model.CategoryBean;
import com.dalvavan.shoppingguide.page.index.CategoryPagesLoader;
import com.dalvavan.shoppingguide.page.index.PagesAdapter;
import com.dalvavan.shoppingguide.page.index.home.GoodsPageFragment;
import com.dalvavan.shoppingguide.page.index.nine.IndexNineView;

import java.util.List;

/**
 * 9块9: the 9.9 categories in the navigation grid and the tab strip, one goods page each in the
 * pager.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Same list and order as the pager's pages, so a grid position and a pager index name the same
     * category.
     */
    private List<CategoryBean> categories;
    private PagesAdapter adapter;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * @param type 70002 the first load, with the loading view
     */
    public void loadData(int type) {
        // The boolean is true only for a first load (70002). The Runnable calls loadData(70002)
        // again, as a first load.
        CategoryPagesLoader.load(view, "nine/categories", type == 70002, new Runnable() {
            @Override
            public void run() {
                loadData(70002);
            }
        }, new CategoryPagesLoader.Shower() {
            @Override
            public void show(List<CategoryBean> data) {
                categories = data;
                // A new adapter on every success, so a reload replaces the old pages.
                adapter = PagesAdapter.forCategories(view.getChildFragmentManager(), data, "nine", GoodsPageFragment.COVER_NINE);
                view.getViewPager().setAdapter(adapter);
                view.getTabLayout().setupWithViewPager(view.getViewPager());
                initNavigation();
            }
        });
    }

    private void initNavigation() {
        RecyclerView navigation = view.getNavigationRecycler();
        navigation.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                // Padding values are in pixels, not dp.
                item.setPadding(8, 24, 8, 24);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(categories.get(position).getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, because the position given at
                        // bind time can be stale.
                        view.getViewPager().setCurrentItem(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
    }

    /**
     * Loads the shown page's goods again and ends the pull.
     */
    public void refreshData() {
        // Before the first success there is no page to refresh, but the pull still ends below.
        if (adapter != null) {
            ((GoodsPageFragment) adapter.getItem(view.getViewPager().getCurrentItem())).onRefresh();
        }
        // Ends the pull at once, without waiting for the page's own reload.
        view.getRefreshLayout().setRefreshing(false);
    }

    /**
     * Shows the page of the 9.9 category whose id the link's "id" parameter names; an unknown
     * one changes nothing.
     */
    public void jumpToPage(String url) {
        // A link with no id parameter gives null, which matches no category.
        String id = Uri.parse(url).getQueryParameter("id");
        for (int i = 0; categories != null && i < categories.size(); i++) {
            // Ids are compared as text, e.g. id 15 matches "15". The loop continues after a match,
            // so among duplicate ids the last one wins.
            if (String.valueOf(categories.get(i).getId()).equals(id)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }
}
