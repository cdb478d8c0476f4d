/*
 * Stand-in for ScreenAdapterTools (com.yatoooon:screenadaptation, not served), which rescales views
 * laid out for a design width. The layouts here are written in dp, so views keep their size.
 */
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.view.View;

public class ScreenAdapterTools {

    private static final ScreenAdapterTools instance = new ScreenAdapterTools();

    public static void init(Context context) {
    }

    public static ScreenAdapterTools getInstance() {
        return instance;
    }

    public void loadView(View view) {
    }

    public int loadCustomAttrValue(int value) {
        return value;
    }
}
