package com.zlw.base.ui.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lets go of the images a recycled row still shows, so their bitmaps can be freed.
 */
public class RecycleBitmapInLayout {

    private static final RecycleBitmapInLayout instance = new RecycleBitmapInLayout();

    public static RecycleBitmapInLayout getInstance() {
        return instance;
    }

    public void recycle(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(null);
            } else if (child instanceof ViewGroup) {
                recycle((ViewGroup) child);
            }
        }
    }
}
