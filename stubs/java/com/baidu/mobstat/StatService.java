/* Stand-in for Baidu's analytics SDK (not served by the registries): it only records the calls. */
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatService {
    public static final List<String> RECORDED = new ArrayList<>();

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        RECORDED.add("start:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        RECORDED.add("end:" + pageName);
    }
}
