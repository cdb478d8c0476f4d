/*
 * Holds the VIP list screen's top bar, back icon and RecyclerView in final fields that the
 * constructor assigns once.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the VIP tier list screen.
 */
public abstract class ActivityListVipBinding extends ViewDataBinding {

    /**
     * The subclass passes these from slots 1, 2 and 3 in order, so adding a view means changing
     * both constructors together.
     */
    public ActivityListVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.RelativeLayout appBar
        , @NonNull android.widget.ImageView ivBack
        , @NonNull androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.list = list;
    }

    @NonNull
    public final android.widget.RelativeLayout appBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
}
