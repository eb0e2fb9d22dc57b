package com.dalvavan.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.api.StatAgent;

public final class PageTracker {
    private PageTracker() {
    }

    /**
     * Reports one view of the named page to the analytics agent.
     */
    public static void trackPage(Context context, String pageName) {
        StatAgent.onEvent(context, "page_view", pageName);
    }
}
