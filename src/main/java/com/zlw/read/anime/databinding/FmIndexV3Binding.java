/*
 * Holds the tab strip list, search and rank buttons, the page pager, a divider view and the root
 * LinearLayout as final fields. The constructor assigns them once from arguments a subclass has
 * already looked up.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the home pages: tab strip, search and rank buttons and the page pager.
 */
public abstract class FmIndexV3Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnRank;
    @NonNull
    public final android.widget.TextView btnSearch;
    @NonNull
    public final androidx.viewpager.widget.ViewPager flContainer;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlv;
    /**
     * Kept here rather than in the subclass, so callers of this type can reach the root layout
     * directly.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FmIndexV3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnRank
        , android.widget.TextView btnSearch
        , androidx.viewpager.widget.ViewPager flContainer
        , android.view.View line
        , androidx.recyclerview.widget.RecyclerView rlv
        , android.widget.LinearLayout rootLayout
        ) {
        // FmIndexV3BindingImpl passes 0 observed fields, and it passes bindings[0] as rootLayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRank = btnRank;
        this.btnSearch = btnSearch;
        this.flContainer = flContainer;
        this.line = line;
        this.rlv = rlv;
        this.rootLayout = rootLayout;
    }
}
