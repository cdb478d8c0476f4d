/*
 * Keeps the chip's RadioButton as a final field, set once when the subclass builds the binding, so
 * a screen reaches it without a lookup.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View of a sub-category chip.
 */
public abstract class ItemCategoryTopBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton radioButton;

    public ItemCategoryTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton radioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
