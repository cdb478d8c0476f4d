package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of a home tab: title and the underline of the selected tab.
 */
public abstract class ItemCategoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View indicator;
    @NonNull
    public final android.widget.TextView title;

    public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View indicator
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.title = title;
    }
}
