/*
 * Clips an image view's drawing to its bounds with rounded corners, rebuilding the path on each
 * draw so it follows size changes.
 */
package com.zlw.read.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A cover image with rounded corners.
 */
public class ShapedImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final float radius;

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 4 dp in pixels: at density 2 the corners get an 8 px radius.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
