/*
 * Holds the five text views of a one-time VIP item for the generated subclass, which passes them
 * in and implements setItem. ViewDataBinding's constructor runs first, then each view is stored in
 * a final field, so the references stay fixed for the binding's life.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the one-time VIP item binding: the buy button, the extra, month, old price and price
 * texts, and the bound item, which subclasses store through setItem.
 */
public abstract class ItemOnceVipBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView buyButton;
    @NonNull
    public final android.widget.TextView extraTextView;
    @NonNull
    public final android.widget.TextView monthTextView;
    @NonNull
    public final android.widget.TextView oldPrice;
    @NonNull
    public final android.widget.TextView moneyTextView;
    @Bindable
    public com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson mVipItem;

    public ItemOnceVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buyButton
        , android.widget.TextView extraTextView
        , android.widget.TextView monthTextView
        , android.widget.TextView oldPrice
        , android.widget.TextView moneyTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are kept exactly as passed; nothing here checks them for null.
        this.buyButton = buyButton;
        this.extraTextView = extraTextView;
        this.monthTextView = monthTextView;
        this.oldPrice = oldPrice;
        this.moneyTextView = moneyTextView;
    }
    public abstract void setItem(@Nullable com.zlw.anime.data.vs_vip.VipConfigJson.VipItemJson vipItem);
}
