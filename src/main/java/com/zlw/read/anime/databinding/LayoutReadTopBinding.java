/*
 * Holds the reader's top-bar views for the generated subclass. These are the back, chapter-list
 * and setting buttons, the title, the settings panel with its read-mode and screen radio groups,
 * and the chapter list container with its RecyclerView. The constructor takes all thirteen views
 * in a fixed order, calls ViewDataBinding's constructor first, then stores each view in a final
 * field.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the reader's top bar, its settings panel and the chapter list.
 */
public abstract class LayoutReadTopBinding extends ViewDataBinding {

    /**
     * Parameters are in alphabetical order by name, which differs from the slot order used by the
     * subclass. Several share a type, such as the three ImageViews and the three RadioButtons, so
     * swapping two of them at a call site still compiles but wires the wrong view.
     */
    public LayoutReadTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView btnBack
        , @NonNull android.widget.ImageView btnChapterList
        , @NonNull android.widget.ImageView btnSetting
        , @NonNull android.widget.FrameLayout layoutChapterList
        , @NonNull android.widget.LinearLayout layoutSetting
        , @NonNull android.widget.LinearLayout layoutTop
        , @NonNull android.widget.RadioButton rbNormal
        , @NonNull android.widget.RadioButton rbPage
        , @NonNull android.widget.RadioButton rbScroll
        , @NonNull android.widget.RadioGroup rgReadMode
        , @NonNull android.widget.RadioGroup rgScreen
        , @NonNull androidx.recyclerview.widget.RecyclerView rvChapterList
        , @NonNull android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnChapterList = btnChapterList;
        this.btnSetting = btnSetting;
        this.layoutChapterList = layoutChapterList;
        this.layoutSetting = layoutSetting;
        this.layoutTop = layoutTop;
        this.rbNormal = rbNormal;
        this.rbPage = rbPage;
        this.rbScroll = rbScroll;
        this.rgReadMode = rgReadMode;
        this.rgScreen = rgScreen;
        this.rvChapterList = rvChapterList;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnChapterList;
    @NonNull
    public final android.widget.ImageView btnSetting;
    @NonNull
    public final android.widget.FrameLayout layoutChapterList;
    @NonNull
    public final android.widget.LinearLayout layoutSetting;
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    @NonNull
    public final android.widget.RadioButton rbNormal;
    @NonNull
    public final android.widget.RadioButton rbPage;
    @NonNull
    public final android.widget.RadioButton rbScroll;
    @NonNull
    public final android.widget.RadioGroup rgReadMode;
    @NonNull
    public final android.widget.RadioGroup rgScreen;
    /**
     * The binding sets no adapter or layout manager on this list; the owner has to supply both
     * before it can show rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChapterList;
    @NonNull
    public final android.widget.TextView txtTitle;
}
