/*
 * Holds the back, emailInput and submit views as public final fields that the fragment reads
 * directly. A subclass finds the views and passes them to the constructor, which assigns each one
 * once, after the base binding is built.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the first forgot-password step: the email to send a code to.
 */
public abstract class FragmentEmailForgotPwdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final android.widget.TextView submit;

    public FragmentEmailForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.EditText emailInput
        , android.widget.TextView submit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.emailInput = emailInput;
        this.submit = submit;
    }
}
