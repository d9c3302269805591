// Stand-in for the bank aggregate pay SDK (not served here): ActivityManager, its loading dialog over the screen in front.
package com.talvatia.pay.utils;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.selvivik.antique.activity.MutiApplication;

public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityManager instance;
    private Activity curActivity;
    private ProgressDialog dialog;

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
            Application application = MutiApplication.getApplication();
            if (application != null) application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    // The screen that starts a payment; later ones are followed through the lifecycle callbacks.
    public void setCurActivity(Activity activity) {
        curActivity = activity;
    }

    public void showDialog() {
        if (curActivity == null || dialog != null) return;
        dialog = ProgressDialog.show(curActivity, null, "加载中...");
    }

    public void dismissDialog() {
        if (dialog == null) return;
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        curActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == curActivity) curActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
