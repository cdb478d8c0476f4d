/*
 * Keeps the six views the register-password screen reads as final fields, each set once by the
 * constructor from the views its subclass passes in.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the register password page that RegisterPwdFm reads. The labels and the checkbox row
 * are passed in but not kept, as no screen reads them.
 */
public abstract class FragmentRegisterPwdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView registerButton;
    @NonNull
    public final android.widget.CheckBox agreeCheck;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.TextView loginLink;
    @NonNull
    public final android.widget.TextView agreementText;

    /**
     * Takes nine views in a fixed order and keeps each under a name other than its parameter's, so
     * a change to the order or types must be matched wherever views are passed by position.
     */
    public FragmentRegisterPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.TextView btnLogin
        , android.widget.CheckBox checkboxRegisterProto
        , android.widget.EditText editPwd
        , android.widget.TextView labelEmailLogin
        , android.widget.TextView labelUserExistingAccount
        , android.widget.LinearLayout llCheckbox
        , android.widget.TextView txtLogin
        , android.widget.TextView txtRegisterProto
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = btnClose;
        // The button passed as btnLogin is what callers reach as registerButton.
        this.registerButton = btnLogin;
        this.agreeCheck = checkboxRegisterProto;
        this.passwordInput = editPwd;
        this.loginLink = txtLogin;
        this.agreementText = txtRegisterProto;
    }
}
