/*
 * Supplies a tab list by position: the count, and each tab's weight, item, badge and id.
 */
package com.dalvavan.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabAdapter {
    int getCount();

    int getTabWeight(int position);

    TabModel.TabItem getTabItem(int position);

    TabModel.TabBadge getTabBadge(int position);

    int getTabId(int position);
}
