/*
 * Steps of the search screen's presenter: wiring the views, loading the tag data, running a search
 * and refreshing the history shown after it.
 */
package com.dalvavan.shoppingguide.page.search.presenter;

import com.dalvavan.shoppingguide.model.db.Goods_Search_Hot_New;

public interface ISearchPresenter {
    void initSearchViews();

    void loadSearchData();

    void doSearch(Goods_Search_Hot_New keyword);

    void updateSearchState();
}
