/*
 * Gives the main screen typed access to a check-in image, the FrameLayout that hosts fragments,
 * the bottom navigation row, and for each of four tabs its container, icon and label. The
 * constructor stores all fifteen views in final fields, in the order it receives them.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the main screen: the fragment host, the four bottom tabs and the check-in entry.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Tabs arrive as four containers, then four icons, then four labels, so each tab's parts sit
     * at the same position within each group. Views of the same type are interchangeable, so an
     * argument mixed up between groups still compiles.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView checkInEntry
        , @NonNull android.widget.FrameLayout fragmentContainer
        , @NonNull android.widget.LinearLayout mainNav
        , @NonNull android.widget.LinearLayout tab1
        , @NonNull android.widget.LinearLayout tab2
        , @NonNull android.widget.LinearLayout tab3
        , @NonNull android.widget.LinearLayout tab4
        , @NonNull android.widget.ImageView tabIcon1
        , @NonNull android.widget.ImageView tabIcon2
        , @NonNull android.widget.ImageView tabIcon3
        , @NonNull android.widget.ImageView tabIcon4
        , @NonNull android.widget.TextView tabText1
        , @NonNull android.widget.TextView tabText2
        , @NonNull android.widget.TextView tabText3
        , @NonNull android.widget.TextView tabText4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInEntry = checkInEntry;
        this.fragmentContainer = fragmentContainer;
        this.mainNav = mainNav;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        // Each tab's icon and text are separate fields, so restyling one tab means changing its
        // LinearLayout, tabIconN and tabTextN one by one.
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
        this.tabIcon4 = tabIcon4;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
    }

    /**
     * checkInEntry is an ImageView kept apart from mainNav and is not one of the four tabs.
     */
    @NonNull
    public final android.widget.ImageView checkInEntry;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.LinearLayout mainNav;
    @NonNull
    public final android.widget.LinearLayout tab1;
    @NonNull
    public final android.widget.LinearLayout tab2;
    @NonNull
    public final android.widget.LinearLayout tab3;
    @NonNull
    public final android.widget.LinearLayout tab4;
    @NonNull
    public final android.widget.ImageView tabIcon1;
    @NonNull
    public final android.widget.ImageView tabIcon2;
    @NonNull
    public final android.widget.ImageView tabIcon3;
    @NonNull
    public final android.widget.ImageView tabIcon4;
    @NonNull
    public final android.widget.TextView tabText1;
    @NonNull
    public final android.widget.TextView tabText2;
    @NonNull
    public final android.widget.TextView tabText3;
    @NonNull
    public final android.widget.TextView tabText4;
}
