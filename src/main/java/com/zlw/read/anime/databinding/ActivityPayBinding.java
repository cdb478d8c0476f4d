/*
 * Holds final references to the coins screen's app bar, back image and coin description text. The
 * constructor stores them once from views the subclass resolved, and this class writes no text to
 * them.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the coins screen.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {

    /**
     * Views arrive in field-name order, and the subclass fills each from its bindings slot.
     */
    public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.RelativeLayout appBar
        , @NonNull android.widget.ImageView ivBack
        , @NonNull android.widget.TextView txtCoinsDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.txtCoinsDesc = txtCoinsDesc;
    }

    @NonNull
    public final android.widget.RelativeLayout appBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView txtCoinsDesc;
}
