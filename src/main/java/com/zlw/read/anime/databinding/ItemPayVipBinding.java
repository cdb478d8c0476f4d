/*
 * Declares the views and the bindable VIP item for a VIP purchase row. The constructor only stores
 * four text views handed in by the implementation. setVipItem is implemented there, where it
 * assigns mVipItem, sets dirty bit 0x1 and requests a rebind.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemPayVipBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView payButton;
    @NonNull
    public final android.widget.TextView monthTextView;
    @NonNull
    public final android.widget.TextView moneyTextView;
    @NonNull
    public final android.widget.TextView originalMoneyTextView;
    /**
     * Written by setVipItem and read by executeBindings in the implementation; a null item leaves
     * every text null.
     */
    @Bindable
    public com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson mVipItem;

    /**
     * Stores the views without touching them; tags and text are handled by the implementation.
     */
    public ItemPayVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView payButton
        , android.widget.TextView monthTextView
        , android.widget.TextView moneyTextView
        , android.widget.TextView originalMoneyTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.monthTextView = monthTextView;
        this.moneyTextView = moneyTextView;
        this.originalMoneyTextView = originalMoneyTextView;
    }
    /**
     * The implementation also notifies property id 4 before scheduling the rebind.
     */
    public abstract void setVipItem(@Nullable com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson vipItem);
}
