/*
 * Holds the container view and the ChapterImageJson last passed to setData.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Views of a reader page image; the image follows the bound ChapterImageJson's url.
 */
public abstract class ItemChapterImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * Public and writable directly, but only setData marks the binding dirty, so a direct write
     * shows nothing until some other rebind runs.
     */
    @Bindable
    public com.zlw.anime.data.ChapterImageJson mData;

    public ItemChapterImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setData(@Nullable com.zlw.anime.data.ChapterImageJson data);
}
