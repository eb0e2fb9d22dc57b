package com.dalvavan.shoppingguide.page.index.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dalvavan.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dataoke.shoppingguide.app451127.R;

/**
 * A goods page of 咚咚抢, 9块9 or the search results: the category list filtered by a flash-sale
 * session, a 9.9 category or a keyword, with the back-to-top button of the screen holding it.
 */
public class GoodsPageFragment extends HomeCategoryFragment {
    public static final int COVER_DDQ = 0;
    public static final int COVER_NINE = 1;
    public static final int COVER_ACTIVITY = 2;

    /**
     * @param filter "session", "nine" or "keyword"
     * @param cover  whose back-to-top button the page uses
     */
    public static GoodsPageFragment newInstance(String filter, String value, String name, int cover) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", ApiClient.query(filter, value));
        bundle.putString("category_name", name);
        bundle.putInt("cover", cover);
        GoodsPageFragment fragment = new GoodsPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        switch (getArguments().getInt("cover")) {
            case COVER_DDQ:
                return IndexDdqNewFragment.getRelativeFloatBtn();
            case COVER_NINE:
                return IndexNineNewFragment.getRelativeFloatBtn();
            default:
                return (RelativeLayout) getActivity().findViewById(R.id.sz);
        }
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return (LinearLayout) getRelativeFloatBtn().findViewById(R.id.m2);
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return (TextView) getRelativeFloatBtn().findViewById(R.id.xg);
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return (TextView) getRelativeFloatBtn().findViewById(R.id.xh);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return (LinearLayout) getRelativeFloatBtn().findViewById(R.id.m3);
    }

    @Override
    public View getDividerView() {
        return null;
    }
}
