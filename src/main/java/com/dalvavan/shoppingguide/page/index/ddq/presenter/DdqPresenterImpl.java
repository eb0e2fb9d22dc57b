package com.dalvavan.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvavan.shoppingguide.model.CategoryBean;
import com.dalvavan.shoppingguide.net.ApiClient;
import com.dalvavan.shoppingguide.page.index.PagesAdapter;
import com.dalvavan.shoppingguide.page.index.ddq.DdqView;
import com.dalvavan.shoppingguide.page.index.home.GoodsPageFragment;
import com.dalvavan.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢: the flash-sale sessions in the indicator and one goods page per session in the pager,
 * the session on sale selected first.
 */
public class DdqPresenterImpl implements DdqPresenter {
    private static final String[] STATES = {"已开抢", "抢购中", "即将开始"};
    private final DdqView view;

    public DdqPresenterImpl(DdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.get("ddq/sessions", "", new TypeToken<List<CategoryBean>>() {
        }.getType(), new ApiClient.Callback<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> sessions) {
                if (view.getViewPager() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                showSessions(sessions);
            }

            @Override
            public void onFailure(Exception error) {
                if (view.getViewPager() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void showSessions(List<CategoryBean> sessions) {
        final RecyclerIndicatorView indicator = view.getRecyclerIndicator();
        final ViewPager pager = view.getViewPager();
        List<String> texts = new ArrayList<>();
        int onSale = 0;
        for (int i = 0; i < sessions.size(); i++) {
            texts.add(sessions.get(i).getName() + "\n" + STATES[sessions.get(i).getState()]);
            onSale = sessions.get(i).getState() == 1 ? i : onSale;
        }
        indicator.setItems(texts);
        pager.setAdapter(PagesAdapter.forCategories(view.getSupportFragmentManager(), sessions, "session",
                GoodsPageFragment.COVER_DDQ));
        indicator.setOnItemSelectListener(new RecyclerIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                pager.setCurrentItem(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedPosition(position);
            }
        });
        pager.setCurrentItem(onSale, false);
        indicator.setSelectedPosition(onSale);
    }
}
