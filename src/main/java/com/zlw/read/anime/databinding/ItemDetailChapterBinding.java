/*
 * Declares the views and the chapter variable for a chapter-row binding. The constructor stores a
 * lock icon and a text view, and the implementing class fills mChapter through setChapter.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemDetailChapterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView lockIcon;
    @NonNull
    public final android.widget.TextView chapterIndexText;
    /**
     * Read by executeBindings in the implementation; a null value is allowed and leaves the lock
     * icon hidden.
     */
    @Bindable
    public com.zlw.anime.data.DetailChapterJson mChapter;

    /**
     * Only stores the views passed in.
     */
    public ItemDetailChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView lockIcon
        , android.widget.TextView chapterIndexText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockIcon = lockIcon;
        this.chapterIndexText = chapterIndexText;
    }
    public abstract void setChapter(@Nullable com.zlw.anime.data.DetailChapterJson chapter);
}
