/*
 * Abstract base for a container screen's binding, holding its app bar, line view and toolbar for a
 * subclass to fill.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFmContainerBinding extends ViewDataBinding {

    public ActivityFmContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.google.android.material.appbar.AppBarLayout appBar
        , @NonNull android.widget.FrameLayout container
        , @NonNull View line
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
    ) {
        // Views are positional; a subclass must pass them in this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.line = line;
        this.toolbar = toolbar;
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
}
