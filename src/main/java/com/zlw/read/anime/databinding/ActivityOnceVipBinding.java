/*
 * Holds final references to the offer screen's app bar, back image, RecyclerView and title. The
 * constructor sets them once from views the subclass resolved. This class sets no adapter and no
 * text.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the once-VIP offer screen.
 */
public abstract class ActivityOnceVipBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because nothing
     * observable is tracked.
     */
    public ActivityOnceVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.RelativeLayout appBar
        , @NonNull android.widget.ImageView ivBack
        , @NonNull androidx.recyclerview.widget.RecyclerView rlv
        , @NonNull android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.rlv = rlv;
        this.title = title;
    }

    @NonNull
    public final android.widget.RelativeLayout appBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlv;
    @NonNull
    public final android.widget.TextView title;
}
