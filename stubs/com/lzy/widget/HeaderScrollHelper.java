/*
 * Stand-in for HeaderScrollHelper of HeaderViewPager (com.lzy.widget, not served): the page of a
 * pager under a scrolling header names the view that scrolls.
 */
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
