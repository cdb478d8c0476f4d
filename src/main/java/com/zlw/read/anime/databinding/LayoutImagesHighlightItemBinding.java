package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a highlight image page; nothing reads its views.
 */
public abstract class LayoutImagesHighlightItemBinding extends androidx.databinding.ViewDataBinding {

    public LayoutImagesHighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
