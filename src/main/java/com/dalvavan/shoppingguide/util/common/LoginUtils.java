/*
 * Keeps the token in a private preference file that is read and written on each call. An empty
 * string means signed out, so isLoggedIn is true for any non-empty token.
 */
package com.dalvavan.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved sign-in: the signed-in user's token, which the favourites requests send.
 */
public final class LoginUtils {
    private static final String PREFS = "login";
    private static final String TOKEN = "token";

    private LoginUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return !getToken(context).isEmpty();
    }

    public static String getToken(Context context) {
        return prefs(context).getString(TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        prefs(context).edit().putString(TOKEN, token).apply();
    }
}
