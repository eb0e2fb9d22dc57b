/*
 * Holds two nested classes, TabItem and TabBadge, neither with any members.
 */
package com.dalvavan.shoppingguide.page.index.category1.widget.verticaltablayout;

public class TabModel {
    public static class TabItem {
    }

    public static class TabBadge {
    }
}
