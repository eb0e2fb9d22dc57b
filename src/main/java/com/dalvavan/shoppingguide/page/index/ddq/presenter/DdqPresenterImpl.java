/*
 * Fetches the sessions through CategoryPagesLoader. It then fills the indicator with session
 * labels and the pager with one goods page per session, and keeps the two selections in step in
 * both directions.
 */
package com.dalvavan.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;

import com.dalvavan.shoppingguide.model.CategoryBean;
import com.dalvavan.shoppingguide.page.index.CategoryPagesLoader;
import com.dalvavan.shoppingguide.page.index.PagesAdapter;
import com.dalvavan.shoppingguide.page.index.ddq.DdqView;
import com.dalvavan.shoppingguide.page.index.home.GoodsPageFragment;
import com.dalvavan.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢: the flash-sale sessions in the indicator and one goods page per session in the pager,
 * the session on sale selected first.
 */
public class DdqPresenterImpl implements DdqPresenter {
    /**
     * Labels indexed by a session's state, which must be 0, 1 or 2.
     */
    private static final String[] STATES = {"已开抢", "抢购中", "即将开始"};
    private final DdqView view;

    public DdqPresenterImpl(DdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The retry runs loadData itself, so a failed fetch is tried again with the loading view
        // shown.
        CategoryPagesLoader.load(view, "ddq/sessions", true, new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, new CategoryPagesLoader.Shower() {
            @Override
            public void show(List<CategoryBean> sessions) {
                showSessions(sessions);
            }
        });
    }

    private void showSessions(List<CategoryBean> sessions) {
        final RecyclerIndicatorView indicator = view.getRecyclerIndicator();
        final ViewPager pager = view.getViewPager();
        List<String> texts = new ArrayList<>();
        int onSale = 0;
        for (int i = 0; i < sessions.size(); i++) {
            // Each label is the session's name above its state text, such as "10:00\n抢购中" for
            // state 1.
            texts.add(sessions.get(i).getName() + "\n" + STATES[sessions.get(i).getState()]);
            // The last session that is on sale wins, and 0 is kept if none is: states 0, 1, 1, 2
            // give 2.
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
        // The first page is shown without animation. The indicator is also set directly, because
        // the pager reports no page change when the position is already the current one, as with
        // 0.
        pager.setCurrentItem(onSale, false);
        indicator.setSelectedPosition(onSale);
    }
}
