/*
 * Holds the four views of the register page as final fields, so a screen reads them through the
 * binding instead of looking them up; FragmentRegisterBindingImpl fills them once when it is
 * built.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the register page: the email to register.
 */
public abstract class FragmentRegisterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView backToLogin;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final android.widget.TextView nextButton;

    /**
     * Only stores the views; the int tells the base class how many observable fields this binding
     * may watch.
     */
    public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.TextView backToLogin
        , android.widget.EditText emailInput
        , android.widget.TextView nextButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.backToLogin = backToLogin;
        this.emailInput = emailInput;
        this.nextButton = nextButton;
    }
}
