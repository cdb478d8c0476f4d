/*
 * Holds the app bar, back button, title text and WebView of a web page layout as final fields. The
 * constructor fills them once from views that a subclass has already looked up and cast.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the web page screen.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.RelativeLayout appBar
        , @NonNull android.widget.ImageView btnBack
        , @NonNull android.widget.TextView txtTitle
        , @NonNull android.webkit.WebView webView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track;
        // ActivityWebBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.txtTitle = txtTitle;
        this.webView = webView;
    }

    @NonNull
    public final android.widget.RelativeLayout appBar;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.webkit.WebView webView;
}
