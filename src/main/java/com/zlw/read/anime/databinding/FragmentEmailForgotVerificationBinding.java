/*
 * Holds the back, codeInput, hint and submit views of the forgot-password code layout as public
 * final fields. The constructor takes them in field-name order, which differs from their slot
 * order in the subclass, and assigns each one once.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the forgot-password code step.
 */
public abstract class FragmentEmailForgotVerificationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText codeInput;
    @NonNull
    public final android.widget.TextView hint;
    @NonNull
    public final android.widget.TextView submit;

    public FragmentEmailForgotVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.EditText codeInput
        , android.widget.TextView hint
        , android.widget.TextView submit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.codeInput = codeInput;
        this.hint = hint;
        this.submit = submit;
    }
}
