/*
 * Holds the back, passwordInput and submit views of the new-password layout as public final
 * fields. The constructor takes them in field-name order and assigns each one once, after the base
 * binding is built.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the last forgot-password step: the new password.
 */
public abstract class FragmentEmailForgotSetpwdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.TextView submit;

    public FragmentEmailForgotSetpwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.EditText passwordInput
        , android.widget.TextView submit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.passwordInput = passwordInput;
        this.submit = submit;
    }
}
