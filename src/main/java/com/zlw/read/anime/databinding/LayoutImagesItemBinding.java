package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of an image page; nothing reads its views.
 */
public abstract class LayoutImagesItemBinding extends androidx.databinding.ViewDataBinding {

    public LayoutImagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
