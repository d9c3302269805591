/*
 * Keeps the running Application in a static field set in onCreate, so getApplication returns it
 * from then on and null before.
 */
package com.selvivik.antique.activity;

import android.app.Application;

public class MutiApplication extends Application {

    private static MutiApplication application;

    public static MutiApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
