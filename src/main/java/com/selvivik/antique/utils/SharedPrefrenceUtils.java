/*
 * Reads and writes strings in one private preferences file; apply saves in the background, and a
 * missing key reads back as an empty string, not null.
 */
package com.selvivik.antique.utils;

import android.content.Context;

public class SharedPrefrenceUtils {

    private static final String NAME = "antique_prefs";

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
