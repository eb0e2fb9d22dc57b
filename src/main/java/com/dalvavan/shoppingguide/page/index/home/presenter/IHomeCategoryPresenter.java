package com.dalvavan.shoppingguide.page.index.home.presenter;

public interface IHomeCategoryPresenter {
    void initList();

    void initViews();

    /**
     * @param type 70002 the first load, with the loading view; 70001 a pull-to-refresh
     */
    void loadGoods(int type);

    void updateVisiblePosition(int position);
}
