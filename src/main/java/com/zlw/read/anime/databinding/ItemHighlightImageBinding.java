package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * A highlight image of the comic detail page; the image follows the bound preview url.
 */
public abstract class ItemHighlightImageBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public java.lang.String mPreview;

    public ItemHighlightImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPreview(@Nullable java.lang.String preview);
}
