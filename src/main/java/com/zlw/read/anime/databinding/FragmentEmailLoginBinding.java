package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the email login layout; nothing reads its views.
 */
public abstract class FragmentEmailLoginBinding extends androidx.databinding.ViewDataBinding {

    public FragmentEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
