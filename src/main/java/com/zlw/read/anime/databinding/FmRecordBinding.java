/*
 * Holds the two coin balance texts, a free-coins text, a top-up button, a tab strip and a pager as
 * final fields. The constructor assigns them once, after passing the root and the observed-field
 * count to ViewDataBinding.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the coin balance page: balances, top-up button and the record tabs.
 */
public abstract class FmRecordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnPay;
    @NonNull
    public final android.widget.TextView freeCoins;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final android.widget.TextView txtPurchaseCoins;
    @NonNull
    public final android.widget.TextView txtUserCoins;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public FmRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnPay
        , android.widget.TextView freeCoins
        , com.google.android.material.tabs.TabLayout tabs
        , android.widget.TextView txtPurchaseCoins
        , android.widget.TextView txtUserCoins
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        // FmRecordBindingImpl passes 1 here, reserving one observed-field slot for its view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.freeCoins = freeCoins;
        this.tabs = tabs;
        this.txtPurchaseCoins = txtPurchaseCoins;
        this.txtUserCoins = txtUserCoins;
        this.viewPager = viewPager;
    }
}
