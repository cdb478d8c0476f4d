/*
 * Holds the about screen's app bar, toolbar, version text, website button and privacy button in
 * final fields. The constructor that ActivityAboutBindingImpl calls sets each field once, with
 * views taken from its lookup slots.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the about screen.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    /**
     * The subclass call fixes the order: app bar, privacy, toolbar, version, website. Three of
     * these are TextViews, so swapping their positions would still compile and bind the wrong
     * views.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.google.android.material.appbar.AppBarLayout appBar
        , @NonNull android.widget.TextView privacyButton
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
        , @NonNull android.widget.TextView versionText
        , @NonNull android.widget.TextView websiteButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.privacyButton = privacyButton;
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.websiteButton = websiteButton;
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.TextView privacyButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.widget.TextView websiteButton;
}
