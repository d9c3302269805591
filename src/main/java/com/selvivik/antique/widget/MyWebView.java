/*
 * WebView subclass with only the inflation constructor; all behavior comes from WebView unchanged.
 */
package com.selvivik.antique.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
