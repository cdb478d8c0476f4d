/*
 * Holds the eight views of the login start layout as public final fields that the fragment reads
 * directly. A subclass finds the views and passes them in this constructor's parameter order,
 * which is alphabetical by field name rather than layout order. Adding a view therefore means
 * inserting a parameter at its name's place and updating every call.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the login start page: email, next, register, forgot password and the three sign-in services.
 */
public abstract class FragmentLoginBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final android.widget.TextView facebookLogin;
    @NonNull
    public final android.widget.TextView forgotPassword;
    @NonNull
    public final android.widget.TextView googleLogin;
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final android.widget.TextView registerButton;
    @NonNull
    public final android.widget.TextView twitterLogin;

    /**
     * All eight view parameters are assigned to their same-named fields after the base constructor
     * returns.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.EditText emailInput
        , android.widget.TextView facebookLogin
        , android.widget.TextView forgotPassword
        , android.widget.TextView googleLogin
        , android.widget.TextView nextButton
        , android.widget.TextView registerButton
        , android.widget.TextView twitterLogin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.emailInput = emailInput;
        this.facebookLogin = facebookLogin;
        this.forgotPassword = forgotPassword;
        this.googleLogin = googleLogin;
        this.nextButton = nextButton;
        this.registerButton = registerButton;
        this.twitterLogin = twitterLogin;
    }
}
