/*
 * Splits fragment setup into two hooks. onCreateView calls the subclass's initView and keeps the
 * result as rootView. onActivityCreated later calls initData, so initData can rely on the widgets
 * initView found. mActivity is captured in onCreate for subclasses to inflate and build pages
 * with.
 */
package com.selvivik.antique.tabpager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MyBaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = initView();
        return rootView;
    }

    /**
     * Null until onCreateView has run.
     */
    public View getRootView() {
        return rootView;
    }


    /**
     * 当Activity的onCreate方法返回时调用.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //填充数据
        initData();
    }

    /**
     * 需要绑定视图,必须实现该方法
     */
    protected abstract View initView();


    /**
     * 当Activity的onCreate方法返回时调用.
     */
    protected void initData() {

    }

}
