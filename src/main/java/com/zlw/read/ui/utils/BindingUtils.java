package com.zlw.read.ui.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.zlw.thttp.HttpManager;

/**
 * Loads a remote image into a bound ImageView, with a placeholder while it comes.
 */
public class BindingUtils {

    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, null);
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        RequestCreator creator = HttpManager.getInstance().loadImage(TextUtils.isEmpty(url) ? null : url);
        if (placeholder != null) {
            creator.placeholder(placeholder);
        }
        creator.into(view);
    }
}
