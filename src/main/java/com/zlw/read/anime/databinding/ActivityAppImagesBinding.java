package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for a layout no screen binds yet: it holds only the root.
 */
public abstract class ActivityAppImagesBinding extends ViewDataBinding {

    public ActivityAppImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
