/*
 * Keeps five views as final fields: two action texts, the chapter count, the list and the manage
 * text. The constructor assigns each one once, in the order a subclass passes them.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the downloaded-chapters page: chapter count, manage switch, list and the two bottom actions.
 */
public abstract class FmChapterDlDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView addOrDelete;
    @NonNull
    public final android.widget.TextView chapterNum;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView manage;
    @NonNull
    public final android.widget.TextView selectAllOrPause;

    public FmChapterDlDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addOrDelete
        , android.widget.TextView chapterNum
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView manage
        , android.widget.TextView selectAllOrPause
        ) {
        // ViewDataBinding receives the root and the observed-field count before any field here is
        // assigned; FmChapterDlDetailBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addOrDelete = addOrDelete;
        this.chapterNum = chapterNum;
        this.list = list;
        this.manage = manage;
        this.selectAllOrPause = selectAllOrPause;
    }
}
