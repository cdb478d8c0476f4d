package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a chapter in the download picker; nothing reads its views.
 */
public abstract class ItemChapterSelectBinding extends androidx.databinding.ViewDataBinding {

    public ItemChapterSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
