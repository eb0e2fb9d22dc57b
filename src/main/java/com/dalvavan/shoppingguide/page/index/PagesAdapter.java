package com.dalvavan.shoppingguide.page.index;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvavan.shoppingguide.model.CategoryBean;
import com.dalvavan.shoppingguide.page.index.home.GoodsPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods page per flash-sale session or 9.9 category, titled by its name.
 */
public class PagesAdapter extends FragmentPagerAdapter {
    private final List<CategoryBean> categories;
    private final List<GoodsPageFragment> pages = new ArrayList<>();

    public PagesAdapter(FragmentManager manager, List<CategoryBean> categories, String filter, int cover) {
        super(manager);
        this.categories = categories;
        for (CategoryBean category : categories) {
            pages.add(GoodsPageFragment.newInstance(filter, String.valueOf(category.getId()), category.getName(), cover));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    public GoodsPageFragment getPage(int position) {
        return pages.get(position);
    }
}
