/*
 * Holds the six views of the password login layout as public final fields, taken by the
 * constructor in alphabetical field order. emailText is a plain TextView, and passwordInput is the
 * only EditText. Each field is assigned once, after the base binding is built, so a subclass must
 * pass each view in its matching parameter position.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the password login page.
 */
public abstract class FragmentLoginPwdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView emailText;
    @NonNull
    public final android.widget.TextView forgotPassword;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.TextView registerButton;

    /**
     * The two input-like views differ in type: emailText is a TextView and passwordInput is an
     * EditText, and the subclass casts must match.
     */
    public FragmentLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.TextView emailText
        , android.widget.TextView forgotPassword
        , android.widget.TextView loginButton
        , android.widget.EditText passwordInput
        , android.widget.TextView registerButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.emailText = emailText;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.registerButton = registerButton;
    }
}
