/* Stand-in for the xckj analytics agent (not served by the registries): it only records the calls. */
package com.xckj.stat.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatAgent {
    public static final List<String> RECORDED = new ArrayList<>();

    private StatAgent() {
    }

    public static void onPageStart(String pageName) {
        RECORDED.add("start:" + pageName);
    }

    public static void onPageEnd() {
        RECORDED.add("end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        RECORDED.add(eventId + ":" + label);
    }
}
