/*
 * LinearLayoutManager subclass keeping the parent's defaults, vertical for this constructor; it
 * adds no behavior.
 */
package com.selvivik.antique.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
