/*
 * A single call that loads the sessions and builds the 咚咚抢 pages.
 */
package com.dalvavan.shoppingguide.page.index.ddq.presenter;

public interface DdqPresenter {
    void loadData();
}
