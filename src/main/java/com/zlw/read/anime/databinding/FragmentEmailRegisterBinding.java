package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the email register layout; nothing reads its views.
 */
public abstract class FragmentEmailRegisterBinding extends androidx.databinding.ViewDataBinding {

    public FragmentEmailRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
