package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a reader chapter menu row; nothing reads its views.
 */
public abstract class ItemMenuChapterBinding extends androidx.databinding.ViewDataBinding {

    public ItemMenuChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
