/*
 * A page list whose touch events first pass through a tap detector and, while scaling is on, a
 * pinch detector. Confirmed single taps go to the TouchListener; pinches set a zoom clamped to 1–3
 * and its focus point, around which dispatchDraw scales the children. A double tap, or turning
 * scaling off, sets the zoom back to 1.
 */
package com.zlw.read.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll reader's page list. It reports single taps, for the reader's tap zones, and when
 * scaling is on it zooms its pages with two fingers (up to 3x; a double tap zooms back out).
 */
public class ReadRecyclerView extends RecyclerView {

    /** Gets where a single tap landed, in the view's coordinates. */
    public interface TouchListener {
        void onTouch(float x, float y);
    }

    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;
    private TouchListener touchListener;
    private boolean enableScale;
    private float scale = 1f;
    private float focusX;
    private float focusY;

    public ReadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Confirmed taps wait until a double tap is ruled out, so a double tap never reaches the
        // tap zones; x and y are not adjusted for zoom.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onTouch(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(1f);
                return enableScale;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom multiplies step by step: at 2.5 a factor of 1.4 gives 3.5, which setScale
                // clamps to 3.
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
        if (!enableScale) {
            setScale(1f);
        }
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    private void setScale(float scale) {
        this.scale = Math.max(1f, Math.min(3f, scale));
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Seeing events here, before the children, catches taps and pinches a child would consume;
        // super's result is returned, so scrolling is unchanged.
        tapDetector.onTouchEvent(ev);
        if (enableScale) {
            scaleDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale, focusX, focusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
