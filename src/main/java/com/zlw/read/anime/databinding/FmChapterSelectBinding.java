/*
 * Holds seven views as final fields: a total-count text, a sort text, a chapter list, a select-all
 * row and its text, a selection-count text and a download button. The constructor assigns each one
 * once from arguments that a subclass has already looked up and cast, after handing the root and
 * the observed-field count to ViewDataBinding.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the chapter picker for downloads: totals, sort switch, chapter grid, select-all and download.
 */
public abstract class FmChapterSelectBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView downloadButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout selectAllLayout;
    @NonNull
    public final android.widget.TextView selectAllText;
    @NonNull
    public final android.widget.TextView selectCountText;
    @NonNull
    public final android.widget.TextView sortText;
    @NonNull
    public final android.widget.TextView totalChapterText;

    public FmChapterSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView downloadButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout selectAllLayout
        , android.widget.TextView selectAllText
        , android.widget.TextView selectCountText
        , android.widget.TextView sortText
        , android.widget.TextView totalChapterText
        ) {
        // This must come first, since Java requires the super call before any field assignment.
        // FmChapterSelectBindingImpl passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.recyclerView = recyclerView;
        this.selectAllLayout = selectAllLayout;
        this.selectAllText = selectAllText;
        this.selectCountText = selectCountText;
        this.sortText = sortText;
        this.totalChapterText = totalChapterText;
    }
}
