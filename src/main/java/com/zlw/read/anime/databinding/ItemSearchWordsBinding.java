package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a search words row; nothing reads its views.
 */
public abstract class ItemSearchWordsBinding extends androidx.databinding.ViewDataBinding {

    public ItemSearchWordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
