package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the detail fragment layout; nothing reads its views.
 */
public abstract class FragmentDetailBinding extends androidx.databinding.ViewDataBinding {

    public FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
