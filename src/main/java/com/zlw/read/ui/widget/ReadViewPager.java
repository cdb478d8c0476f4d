/*
 * A ViewPager that passes each event to a tap detector before paging with it, and reports taps to
 * a ReadRecyclerView.TouchListener in raw view coordinates.
 */
package com.zlw.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The page reader's pager. It reports single taps, for the reader's tap zones, and pages as usual.
 */
public class ReadViewPager extends ViewPager {

    private final GestureDetector tapDetector;
    private ReadRecyclerView.TouchListener touchListener;

    public ReadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // onSingleTapUp fires on the lift of a tap that didn't become a scroll or long press,
            // without waiting to rule out a double tap as ReadRecyclerView does, so taps are
            // reported sooner.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onTouch(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setTouchListener(ReadRecyclerView.TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
