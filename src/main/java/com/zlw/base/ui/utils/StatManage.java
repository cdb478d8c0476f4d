package com.zlw.base.ui.utils;

import com.flurry.android.FlurryAgent;

/**
 * Named app events, sent to the analytics service.
 */
public class StatManage {

    public static void onEvent(String event) {
        FlurryAgent.logEvent(event);
    }
}
