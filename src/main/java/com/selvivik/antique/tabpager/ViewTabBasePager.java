/*
 * Base for tab pages. Each constructor stores the context and immediately calls the subclass's
 * initView to build mRootView, which getRootView returns. initData is a separate, by default
 * empty, hook for loading data later.
 */
package com.selvivik.antique.tabpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 标签子页面基类
 */
public abstract class ViewTabBasePager {
    protected Context mContext;//上下文
    protected View mRootView;  //子页面定义的视图

    protected int pageIndex;  //页码索引

    public ViewTabBasePager(Context context) {
        mContext = context;
        mRootView = initView();
    }
    public ViewTabBasePager(Context context, int pageIndex) {
        mContext = context;
        this.pageIndex = pageIndex;
        mRootView = initView();
    }


    /**
     * 由子类继承该方法，返回子类定义的布局视图
     */
    protected abstract View initView();

    /**
     * 获取子页面的根布局
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 由子类继承该方法，可以运用网络来获取所需要的数据
     */
    public void initData() {

  }

    /**
     * Holds the pager only through a WeakReference, so a queued message does not keep the pager
     * and its context from being garbage-collected.
     */
    public static class MyTabHandler extends Handler {
        WeakReference<ViewTabBasePager> mWeakReference;

        public MyTabHandler(ViewTabBasePager viewBasePager) {
            super();
            mWeakReference = new WeakReference<ViewTabBasePager>(viewBasePager);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
