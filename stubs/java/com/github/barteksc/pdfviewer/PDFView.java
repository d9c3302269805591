// Stand-in for AndroidPdfViewer's PDFView (not served here): no PDF rendering, it draws the name of the file it shows.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class PDFView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Uri uri;
    private int page;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // page is 0-based
        if (uri != null) canvas.drawText(uri.getLastPathSegment() + " 第" + (page + 1) + "页", 0, paint.getTextSize(), paint);
    }

    public class Configurator {

        private final Uri uri;
        private int page;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            this.page = page;
            return this;
        }

        /**
         * Ignored here. The library's Configurator applies this option, and the
         * enableAnnotationRendering one, when load() runs.
         */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            PDFView.this.uri = uri;
            PDFView.this.page = page;
            invalidate();
        }
    }
}
