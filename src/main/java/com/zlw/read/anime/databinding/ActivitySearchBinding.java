/*
 * Holds final references to the search screen's nine views: the app bar and back image, the search
 * input, the history area, the hot-keys area with its refresh text, and the result list. The
 * constructor takes them in field-name order and only stores them. This class adds no children,
 * text or adapter.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the search screen.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The subclass passes 0 and picks each
     * argument from its bindings slot, so reordering these parameters means reordering those
     * casts.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.RelativeLayout appBar
        , @NonNull android.widget.ImageView clearHistory
        , @NonNull android.widget.LinearLayout historyContainer
        , @NonNull android.widget.TextView historyTitle
        , @NonNull android.widget.LinearLayout hotKeysLayout
        , @NonNull android.widget.ImageView ivBack
        , @NonNull android.widget.TextView refreshButton
        , @NonNull androidx.recyclerview.widget.RecyclerView resultRecycler
        , @NonNull android.widget.EditText searchEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clearHistory = clearHistory;
        this.historyContainer = historyContainer;
        this.historyTitle = historyTitle;
        this.hotKeysLayout = hotKeysLayout;
        this.ivBack = ivBack;
        this.refreshButton = refreshButton;
        this.resultRecycler = resultRecycler;
        this.searchEdit = searchEdit;
    }

    @NonNull
    public final android.widget.RelativeLayout appBar;
    @NonNull
    public final android.widget.ImageView clearHistory;
    @NonNull
    public final android.widget.LinearLayout historyContainer;
    @NonNull
    public final android.widget.TextView historyTitle;
    @NonNull
    public final android.widget.LinearLayout hotKeysLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView refreshButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultRecycler;
    @NonNull
    public final android.widget.EditText searchEdit;
}
