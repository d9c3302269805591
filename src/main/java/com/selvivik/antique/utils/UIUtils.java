/*
 * UI helpers built on the application context: starting screens from the foreground Activity when
 * there is one, a centered short toast, color lookup and dp-to-pixel conversion. getContext
 * returns the application from MutiApplication, and BaseActivity.getTopActivity supplies the
 * foreground Activity.
 */
package com.selvivik.antique.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.Toast;

import com.selvivik.antique.activity.BaseActivity;
import com.selvivik.antique.activity.MutiApplication;

public class UIUtils {

    public static Context getContext() {
        return MutiApplication.getApplication();
    }

    //从前台页面打开，没有前台页面时用application打开
    public static void startActivity(Intent intent) {
        Activity activity = BaseActivity.getTopActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // A non-Activity context needs NEW_TASK to start an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    //从前台页面打开，结果返回给该页面
    public static void startActivityForResult(Intent intent, int requestCode) {
        Activity activity = BaseActivity.getTopActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            // With no Activity to receive a result, this falls back to a plain start and the
            // result is lost.
            startActivity(intent);
        }
    }

    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Center gravity with zero offsets replaces the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 3 dip at density 2.625 is 7.875, giving
        // 8.
        return (int) (dip * density + 0.5f);
    }
}
