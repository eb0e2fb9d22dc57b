package com.dalvavan.shoppingguide.core.helper;

/**
 * Keeps the id of the page the stats are currently about.
 */
public final class StatHelper {
    private static String pageId = "-1";

    private StatHelper() {
    }

    public static void setPageId(String id) {
        pageId = id;
    }
}
