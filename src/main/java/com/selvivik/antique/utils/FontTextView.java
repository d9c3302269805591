/*
 * TextView subclass with only the layout-inflation constructor; it adds no behavior of its own.
 */
package com.selvivik.antique.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
