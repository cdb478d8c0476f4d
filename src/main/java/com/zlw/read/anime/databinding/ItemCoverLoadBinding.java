/*
 * Keeps the check, cover and name views of a downloaded comic as final fields plus the bindable
 * mInfo; a subclass implements setInfo, the way a FarDlInfo is handed in.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Views of a downloaded comic cover: the edit check, cover, name and the bound FarDlInfo.
 */
public abstract class ItemCoverLoadBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvName;
    @Bindable
    public com.zlw.dl.db.FarDlInfo mInfo;

    /**
     * The three views arrive in the order ivCheck, ivCover, tvName and are kept under the same
     * names.
     */
    public ItemCoverLoadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCheck, android.widget.ImageView ivCover, android.widget.TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivCover = ivCover;
        this.tvName = tvName;
    }
    public abstract void setInfo(@Nullable com.zlw.dl.db.FarDlInfo info);
}
