/*
 * Hosts the tab container: initView sets the layout and puts a new ControlTabFragment into
 * main_container. The fragment is also kept in a static field, so getCtf hands out whichever
 * instance initFragment placed last.
 */
package com.selvivik.antique.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selvivik.antique.R;
import com.selvivik.antique.tabpager.ControlTabFragment;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";

    public static ControlTabFragment ctf;

    /**
     * Creates an instance only while none has been stored. If called before initFragment runs, it
     * returns a fragment that is not attached to any container.
     */
    public static ControlTabFragment getCtf() {
        if (ctf == null) {
            ctf = new ControlTabFragment();
        }
        return ctf;
    }


    @Override
    protected View initView() {
        View view = View.inflate(this, R.layout.activity_main, null);
        setContentView(view);
        initFragment();
        initData();
        return view;
    }


    private void initData() {

    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Overwrites the static field every time the view is built, so getCtf afterwards returns
        // the fragment that is actually shown.
        ctf = new ControlTabFragment();
        ft.replace(R.id.main_container, ctf);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

    }
}
