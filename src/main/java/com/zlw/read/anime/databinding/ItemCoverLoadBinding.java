package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Views of a downloaded comic cover: the edit check and the bound FarDlInfo.
 */
public abstract class ItemCoverLoadBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCheck;
    @Bindable
    public com.zlw.dl.db.FarDlInfo mInfo;

    public ItemCoverLoadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCheck
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
    }
    public abstract void setInfo(@Nullable com.zlw.dl.db.FarDlInfo info);
}
