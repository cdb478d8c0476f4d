/*
 * Holds the back ImageView, the only view this register code layout exposes, as a public final
 * field that the constructor sets once.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the register code step.
 */
public abstract class FragmentEmailRegisterVerificationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;

    public FragmentEmailRegisterVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
    }
}
