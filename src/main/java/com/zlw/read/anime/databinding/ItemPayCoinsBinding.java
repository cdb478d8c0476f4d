package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for the coin package item binding: the whole row (payItem, tapped to buy), the description
 * and price texts, and the bound item, which subclasses store through setItem.
 */
public abstract class ItemPayCoinsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View payItem;
    @NonNull
    public final android.widget.TextView descTextView;
    @NonNull
    public final android.widget.TextView moneyTextView;
    @Bindable
    public com.zlw.anime.data.vs_pay.PayConfigJson.PayItemJson mPayItem;

    public ItemPayCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView descTextView
        , android.widget.TextView moneyTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payItem = _root;
        this.descTextView = descTextView;
        this.moneyTextView = moneyTextView;
    }
    public abstract void setItem(@Nullable com.zlw.anime.data.vs_pay.PayConfigJson.PayItemJson payItem);
}
