/*
 * Feeds a ViewPager from two parallel lists, where page i has title i. Both lists are kept by
 * reference, so items the caller adds appear once it calls notifyDataSetChanged.
 */
package com.dalvavan.shoppingguide.page.index;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvavan.shoppingguide.model.CategoryBean;
import com.dalvavan.shoppingguide.page.index.home.GoodsPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager's pages with their titles; the lists may grow, followed by notifyDataSetChanged.
 */
public class PagesAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> pages;
    private final List<String> titles;

    public PagesAdapter(FragmentManager manager, List<? extends Fragment> pages, List<String> titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    /**
     * One goods page per flash-sale session or 9.9 category, titled by its name.
     */
    public static PagesAdapter forCategories(FragmentManager manager, List<CategoryBean> categories, String filter, int cover) {
        // Each category gives a page whose query is filter=id, titled with the category's name.
        // For example, filter "session" and a category with id 12 named 10:00 give a page with
        // query "session=12" and title 10:00.
        List<GoodsPageFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (CategoryBean category : categories) {
            pages.add(GoodsPageFragment.newInstance(filter, String.valueOf(category.getId()), category.getName(), cover));
            titles.add(category.getName());
        }
        return new PagesAdapter(manager, pages, titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment. FragmentPagerAdapter asks for it only when no fragment is
        // attached for that position yet.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
