/*
 * Holds the cover list and the edit-mode row (select-all layout, its text and a delete button) as
 * final fields. The constructor assigns them once from views a subclass has looked up.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the downloads page: cover grid and the edit-mode bar.
 */
public abstract class FmDownloadBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView deleteButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout selectAllLayout;
    @NonNull
    public final android.widget.TextView tvSelectAll;

    public FmDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView deleteButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout selectAllLayout
        , android.widget.TextView tvSelectAll
        ) {
        // FmDownloadBindingImpl passes 0 observed fields to ViewDataBinding here.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
        this.selectAllLayout = selectAllLayout;
        this.tvSelectAll = tvSelectAll;
    }
}
