/*
 * Keeps the five views of a downloaded chapter row as final fields, set once from the
 * constructor's arguments in the same order they are declared, so an adapter reads them from the
 * binding.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of a downloaded chapter row: edit check, name, progress and the action button.
 */
public abstract class ItemChapterDlDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView chapterName;
    @NonNull
    public final android.widget.ImageView check;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.LinearLayout status;

    /**
     * status is a LinearLayout and check an ImageView, not a CheckBox; anything passing views by
     * position must keep this order.
     */
    public ItemChapterDlDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionText
        , android.widget.TextView chapterName
        , android.widget.ImageView check
        , android.widget.TextView progressText
        , android.widget.LinearLayout status
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.chapterName = chapterName;
        this.check = check;
        this.progressText = progressText;
        this.status = status;
    }
}
