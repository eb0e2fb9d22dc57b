package com.dalvavan.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void init();

    /**
     * @param type 70002 the first load, with the loading view; 70001 a refresh
     */
    void loadData(int type);
}
