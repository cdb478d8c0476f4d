/*
 * Exposes the comic detail screen's views and the ComicJson shown on it. The constructor takes
 * twenty-eight views in a fixed order and stores twenty-one of them in final fields. setComic,
 * which the subclass implements, is the way a comic reaches the layout.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicJson;
import com.zlw.read.ui.style.databinding.ItemDetailMayLikeBinding;

/**
 * Base class for the comic detail screen's views and the bound comic. Parameter order must match
 * the slots ActivityAnimeDetailBindingImpl passes; views no code reads are passed but not kept.
 */
public abstract class ActivityAnimeDetailBinding extends ViewDataBinding {

    /** Written by setComic in the Impl, which also flags a rebind. */
    @Bindable public ComicJson comic;

    /**
     * Seven parameters have no field: flSynopsis, iconOpen, labelIntroduce, line, llChapterMenu,
     * txtName and txtTitle1. Each one still holds its position, so removing one would move every
     * later argument onto the wrong field.
     */
    public ActivityAnimeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.google.android.material.appbar.AppBarLayout appBar
        , @NonNull android.widget.LinearLayout chapterSelectButton
        , @NonNull android.widget.LinearLayout favoriteButton
        , @NonNull android.widget.TextView readButton
        , @NonNull android.widget.FrameLayout flSynopsis
        , @NonNull android.widget.ImageView iconOpen
        , @NonNull android.widget.ImageView imageCover
        , @NonNull android.widget.ImageView shareButton
        , @NonNull android.widget.ImageView backButton
        , @NonNull android.widget.TextView labelIntroduce
        , @NonNull View line
        , @NonNull androidx.recyclerview.widget.RecyclerView highlightRecycler
        , @NonNull android.widget.LinearLayout llChapterMenu
        , @NonNull ItemDetailMayLikeBinding includeMayLike
        , @NonNull android.widget.LinearLayout recommendHeader
        , @NonNull ezy.ui.layout.LoadingLayout statusView
        , @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , @NonNull android.widget.RelativeLayout highlightLayout
        , @NonNull androidx.recyclerview.widget.RecyclerView chapterRecycler
        , @NonNull android.widget.TextView txtAuthor
        , @NonNull android.widget.TextView favoriteText
        , @NonNull android.widget.TextView txtName
        , @NonNull android.widget.TextView txtPublisher
        , @NonNull android.widget.TextView chapterCountText
        , @NonNull android.widget.TextView txtDes
        , @NonNull android.widget.TextView txtTitle1
        , @NonNull android.widget.TextView txtComicName
        , @NonNull android.widget.TextView txtType
    ) {
        // Java requires super to run before any assignment here, so the base binding cannot reach
        // these views during its own constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.chapterSelectButton = chapterSelectButton;
        this.favoriteButton = favoriteButton;
        this.readButton = readButton;
        this.imageCover = imageCover;
        this.shareButton = shareButton;
        this.backButton = backButton;
        this.highlightRecycler = highlightRecycler;
        // includeMayLike is the binding of an included layout, not a View, so its inner views are
        // reached through it.
        this.includeMayLike = includeMayLike;
        this.recommendHeader = recommendHeader;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
        this.highlightLayout = highlightLayout;
        this.chapterRecycler = chapterRecycler;
        this.txtAuthor = txtAuthor;
        this.favoriteText = favoriteText;
        // txtName is skipped before txtPublisher and txtTitle1 before txtComicName, so
        // txtComicName is the only name TextView a screen can set through this class.
        this.txtPublisher = txtPublisher;
        this.chapterCountText = chapterCountText;
        this.txtDes = txtDes;
        this.txtComicName = txtComicName;
        this.txtType = txtType;
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /** btn_download: opens the chapter selection for download. */
    @NonNull
    public final android.widget.LinearLayout chapterSelectButton;
    @NonNull
    public final android.widget.LinearLayout favoriteButton;
    @NonNull
    public final android.widget.TextView readButton;
    @NonNull
    public final android.widget.ImageView imageCover;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView highlightRecycler;
    @NonNull
    public final ItemDetailMayLikeBinding includeMayLike;
    @NonNull
    public final android.widget.LinearLayout recommendHeader;
    /** The root. */
    @NonNull
    public final ezy.ui.layout.LoadingLayout statusView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout highlightLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chapterRecycler;
    @NonNull
    public final android.widget.TextView txtAuthor;
    /**
     * favoriteText is a field apart from favoriteButton, so changing the label needs this
     * reference rather than the button.
     */
    @NonNull
    public final android.widget.TextView favoriteText;
    @NonNull
    public final android.widget.TextView txtPublisher;
    @NonNull
    public final android.widget.TextView chapterCountText;
    @NonNull
    public final android.widget.TextView txtDes;
    @NonNull
    public final android.widget.TextView txtComicName;
    @NonNull
    public final android.widget.TextView txtType;

    /**
     * The annotation allows null. Changes should go through this setter, because writing the
     * public comic field directly schedules no rebind.
     */
    public abstract void setComic(@Nullable ComicJson comic);
}
