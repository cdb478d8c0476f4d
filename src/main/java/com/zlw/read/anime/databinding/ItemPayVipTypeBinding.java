/*
 * Declares the views and the bindable VIP plan for a VIP type row. The constructor just stores the
 * six views passed in, and setVip is left abstract for a concrete binding to implement.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemPayVipTypeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView monthText;
    @NonNull
    public final android.widget.TextView tagText;
    @Bindable
    public com.zlw.anime.data.vs_vip.VipConfigJson.VipJson mVip;

    /**
     * Only stores the views; the superclass receives the binding component, the root and the count
     * of observed local fields.
     */
    public ItemPayVipTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconView
        , android.widget.RelativeLayout container
        , android.widget.TextView priceText
        , android.widget.TextView monthText
        , android.widget.TextView tagText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.container = container;
        this.priceText = priceText;
        this.monthText = monthText;
        this.tagText = tagText;
    }
    /**
     * Abstract, so how the plan reaches the views is decided by the concrete binding.
     */
    public abstract void setVip(@Nullable com.zlw.anime.data.vs_vip.VipConfigJson.VipJson vip);
}
