/*
 * Base for the app's screens. It tracks every live subclass instance in a static list, remembers
 * the most recently resumed one, and calls the subclass's initView during onCreate. Its
 * setContentView override binds annotated views, so subclasses must call it before using them.
 * finishActivity closes all tracked screens except the caller.
 */
package com.selvivik.antique.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity {

    //打开的页面
    private static final List<BaseActivity> activities = new ArrayList<>();
    //前台页面
    private static BaseActivity topActivity;

    public static Activity getTopActivity() {
        return topActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        // The returned view is not used here; the screen shows whatever initView passed to
        // setContentView.
        initView();
    }

    protected abstract View initView();

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding runs after the content is set, so ButterKnife finds the ids in the new view
        // tree.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        topActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
        // Cleared only if this is still the top screen, since another screen may have resumed
        // meanwhile.
        if (topActivity == this) {
            topActivity = null;
        }
    }

    //关闭当前页面
    public void setFinish() {
        finish();
    }

    //关闭其它页面
    public void finishActivity() {
        // Iterates over a copy because finishing leads to onDestroy, which removes entries from
        // the shared list.
        for (BaseActivity activity : new ArrayList<>(activities)) {
            if (activity != this) {
                activity.finish();
            }
        }
    }
}
