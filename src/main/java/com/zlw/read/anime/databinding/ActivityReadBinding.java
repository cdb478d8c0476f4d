/*
 * Stores the reader's tip image, ReadRecyclerView and ReadViewPager once, as final fields filled
 * from views the subclass resolved. The two custom widgets are kept at their own types, so callers
 * need no cast.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the reader: the scroll list, the pager and the mode tip.
 */
public abstract class ActivityReadBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    public ActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView imgTip
        , @NonNull com.zlw.read.ui.widget.ReadRecyclerView recyclerView
        , @NonNull com.zlw.read.ui.widget.ReadViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTip = imgTip;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    @NonNull
    public final android.widget.ImageView imgTip;
    @NonNull
    public final com.zlw.read.ui.widget.ReadRecyclerView recyclerView;
    @NonNull
    public final com.zlw.read.ui.widget.ReadViewPager viewPager;
}
