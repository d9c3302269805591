/*
 * Sends debug-level messages to logcat under the fixed tag FyPay.
 */
package com.selvivik.antique.pay;

import android.util.Log;

public class FyLogUtils {

    public static void d(String msg) {
        Log.d("FyPay", msg);
    }
}
