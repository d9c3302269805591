/*
 * Writes error-level messages to logcat under the tag antique.
 */
package com.selvivik.antique.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "antique";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
