/*
 * Holds final references to nine views of the VIP tier screen, with its root kept as the
 * rootLayout field. The constructor sets them once, in field-name order. Like ActivityRankBinding,
 * it owns the root as a base field, so a subclass passes the root in rather than declaring its
 * own.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the VIP tier screen.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {

    /**
     * Each argument is marked NonNull and stored as given. No view is checked, filled with text or
     * given an adapter here.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.RelativeLayout appBar
        , @NonNull android.widget.ImageView icon
        , @NonNull android.widget.ImageView ivBack
        , @NonNull android.widget.TextView payDescription
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull android.widget.LinearLayout rootLayout
        , @NonNull android.widget.TextView textVipDesc
        , @NonNull android.widget.TextView textVipDescDay
        , @NonNull android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.icon = icon;
        this.ivBack = ivBack;
        this.payDescription = payDescription;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.textVipDesc = textVipDesc;
        this.textVipDescDay = textVipDescDay;
        this.title = title;
    }

    @NonNull
    public final android.widget.RelativeLayout appBar;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView payDescription;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The root is supplied by the subclass along with the other views, not found by this class.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textVipDesc;
    @NonNull
    public final android.widget.TextView textVipDescDay;
    @NonNull
    public final android.widget.TextView title;
}
