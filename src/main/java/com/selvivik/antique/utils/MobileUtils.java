/*
 * Returns the running device's Android API level from Build.VERSION.SDK_INT.
 */
package com.selvivik.antique.utils;

import android.os.Build;

public class MobileUtils {

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }
}
