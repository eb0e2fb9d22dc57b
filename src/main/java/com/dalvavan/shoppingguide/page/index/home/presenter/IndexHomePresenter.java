/*
 * Builds the home pager. initTabs puts the picked page first and links the pager and tab strip.
 * loadContent then appends one page per server category to the lists the adapter holds. pages and
 * titles are shared with PagesAdapter and with the grid menu's ArrayAdapter, so they are changed
 * in place and never replaced. initTabs must run before loadContent, whose success calls
 * adapter.notifyDataSetChanged.
 */
package com.dalvavan.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dalvavan.shoppingguide.model.CategoryBean;
import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.index.PagesAdapter;
import com.dalvavan.shoppingguide.page.index.home.HomeCategoryFragment;
import com.dalvavan.shoppingguide.page.index.home.HomePickFragment;
import com.dalvavan.shoppingguide.page.index.home.IndexHomeViews;
import com.dalvavan.shoppingguide.page.search.SearchActivity;
import com.dalvavan.shoppingguide.ui.fragment.base.BaseFragment;
import com.dataoke.shoppingguide.app451127.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page: the pager of the 精选 page and one page per category, with its tab strip and
 * grid menu, the search bar's hint and the float view.
 */
public class IndexHomePresenter {
    private final IndexHomeViews views;
    /**
     * Pager pages in order. After initTabs, index 0 is the picked page and the categories follow.
     */
    private final List<BaseFragment> pages = new ArrayList<>();
    /**
     * One title per page at the same index; also the grid menu's items.
     */
    private final List<String> titles = new ArrayList<>();
    private PagesAdapter adapter;

    public IndexHomePresenter(IndexHomeViews views) {
        this.views = views;
    }

    public void initTabs() {
        // Clearing first lets initTabs run again without duplicating pages.
        pages.clear();
        titles.clear();
        pages.add(HomePickFragment.newInstance("精选"));
        titles.add("精选");
        // The host fragment's child manager, because the pages live inside that fragment.
        adapter = new PagesAdapter(views.getHostFragment().getChildFragmentManager(), pages, titles);
        views.getViewPager().setAdapter(adapter);
        views.getTabLayout().setupWithViewPager(views.getViewPager());
    }

    /**
     * The categories from the server, one page each after 精选; on failure the error view, whose
     * button loads them again.
     */
    public void loadContent() {
        // Set again on each call; setOnClickListener replaces the previous listener, so retries do
        // not stack handlers.
        views.getLinearErrorReload().findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });
        ApiClient.get("home/categories", "", new TypeToken<List<CategoryBean>>() {
        }.getType(), new ApiClient.Callback<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categories) {
                // A null error view means the page's views were released.
                if (views.getLinearErrorReload() == null) {
                    return;
                }
                views.getLinearErrorReload().setVisibility(View.GONE);
                // More than the picked page means the categories were added before, so a later
                // success adds nothing.
                if (pages.size() > 1) {
                    return;
                }
                for (CategoryBean category : categories) {
                    pages.add(HomeCategoryFragment.newInstance(category.getName(), category.getId()));
                    titles.add(category.getName());
                }
                // Both the pager and the custom tab strip must be told, since pages were added to
                // the shared lists.
                adapter.notifyDataSetChanged();
                views.getTabLayout().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Exception error) {
                if (views.getLinearErrorReload() != null) {
                    views.getLinearErrorReload().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void loadTitle() {
        ApiClient.get("home/hint", "", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                if (views.getTitleSearchDesc() != null) {
                    // Reads the string field "hint", and only while the title view still exists.
                    views.getTitleSearchDesc().setText(data.get("hint").getAsString());
                }
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    /**
     * Shows the float view when the server has an entry: a click opens its link, the close
     * button hides it.
     */
    public void initFloatView() {
        views.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiClient.get("home/float", "", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(final JsonObject entry) {
                // With no entry or no "url" field, the float view keeps its layout visibility.
                if (views.getDragFloatView() == null || entry == null || !entry.has("url")) {
                    return;
                }
                views.getDragFloatView().setVisibility(View.VISIBLE);
                views.getDragFloatView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is read from the captured entry when the view is clicked.
                        openUrl(entry.get("url").getAsString());
                    }
                });
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    /**
     * The grid menu lists the pages in pager order.
     */
    public void initGridMenu() {
        // The ArrayAdapter gets the titles list itself, so its items are the pager's titles in
        // pager order.
        views.getGridMenu().setAdapter(new ArrayAdapter<>(views.getHostActivity(), R.layout.item_grid_menu, titles));
    }

    public void toSearch() {
        views.getHostActivity().startActivity(new Intent(views.getHostActivity(), SearchActivity.class));
    }

    public void openUrl(String url) {
        views.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseFragment getTabFragment(int index) {
        // Index follows pager order: 0 is the picked page, and the categories start at 1.
        return pages.get(index);
    }
}
