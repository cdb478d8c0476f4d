/*
 * Holds final typed references to the feedback screen's back image, submit text and input field.
 * The constructor stores them once from views the subclass has already resolved, so callers read
 * fields instead of searching by id.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the feedback screen.
 */
public abstract class ActivityNewFeedbackBinding extends ViewDataBinding {

    /**
     * Parameters come in field-name order. The subclass picks each one from its bindings slot, so
     * reordering them means reordering those casts.
     */
    public ActivityNewFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView btnBack
        , @NonNull android.widget.TextView btnSubmit
        , @NonNull android.widget.EditText feedbackInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.feedbackInput = feedbackInput;
    }

    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.widget.EditText feedbackInput;
}
