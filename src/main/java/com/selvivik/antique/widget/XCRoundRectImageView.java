/*
 * Clips an ImageView's drawing to a rectangle with 6dp rounded corners.
 */
package com.selvivik.antique.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

//圆角图片
public class XCRoundRectImageView extends ImageView {

    private Path path = new Path();
    private float radius;

    public XCRoundRectImageView(Context context) {
        super(context);
        // 6dp in pixels, e.g. 18px at density 3; fixed at construction.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset and rebuilt on each draw from the current size, so the clip follows resizing.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
