/*
 * Writes messages to the Android log under one shared tag, debug at debug level and log at info
 * level.
 */
package com.dalvavan.shoppingguide.util.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "shoppingguide";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
