package com.zlw.read.ui.utils;

/**
 * Tells a tap that follows the previous one too soon, so one tap does one thing.
 */
public class Click {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
