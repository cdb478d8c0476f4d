package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a chapter in the download picker: its name, coloured by its state.
 */
public abstract class ItemChapterSelectBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView chapterName;

    public ItemChapterSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chapterName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterName = chapterName;
    }
}
