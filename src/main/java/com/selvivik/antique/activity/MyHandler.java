/*
 * Handler tied to the main thread's looper that holds its activity only weakly, so subclasses must
 * check the reference before use.
 */
package com.selvivik.antique.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class MyHandler extends Handler {
    //弱引用，避免消息持有页面
    protected WeakReference<Activity> mActivity;

    public MyHandler(Activity activity) {
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }
}
