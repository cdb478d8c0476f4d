/*
 * Holds the reader's bottom-bar views for the generated subclass: the previous and next buttons,
 * the seek bar, the progress text and the nav LinearLayout. ViewDataBinding's constructor runs
 * first, then each view passed in is stored in a final field.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the reader's bottom bar.
 */
public abstract class LayoutReadNavBinding extends ViewDataBinding {

    /**
     * Three parameters share the TextView type, so swapping btnNext, btnPrev or txtProgress at a
     * call site still compiles but wires the wrong view.
     */
    public LayoutReadNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView btnNext
        , @NonNull android.widget.TextView btnPrev
        , @NonNull android.widget.LinearLayout layoutNav
        , @NonNull android.widget.SeekBar seekBar
        , @NonNull android.widget.TextView txtProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.layoutNav = layoutNav;
        this.seekBar = seekBar;
        this.txtProgress = txtProgress;
    }

    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final android.widget.TextView btnPrev;
    @NonNull
    public final android.widget.LinearLayout layoutNav;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView txtProgress;
}
