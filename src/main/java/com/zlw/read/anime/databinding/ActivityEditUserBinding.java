/*
 * Abstract base for the user edit screen's binding: it holds references to the screen's views and
 * the bindable user, and a subclass fills them by passing inflated views to the constructor.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.UserJson;

public abstract class ActivityEditUserBinding extends ViewDataBinding {

    /**
     * Bound user; set through the subclass setter, which also schedules the rebind that loads the
     * avatar.
     */
    @Bindable public UserJson mUser;

    /**
     * Parameters are positional: a subclass must pass views in exactly this order, since several
     * share a type and a swap would compile but bind the wrong view.
     */
    public ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.google.android.material.appbar.AppBarLayout appBar
        , @NonNull android.widget.RelativeLayout btnBirthday
        , @NonNull android.widget.LinearLayout btnGender
        , @NonNull android.widget.RelativeLayout btnName
        , @NonNull android.widget.TextView btnSubmit
        , @NonNull android.widget.TextView btnUserAvatar
        , @NonNull com.zlw.read.ui.widget.CircleImageView avatarImage
        , @NonNull androidx.core.widget.NestedScrollView contentLayout
        , @NonNull android.widget.RadioButton rbMale
        , @NonNull android.widget.RadioButton rbWomen
        , @NonNull android.widget.RadioGroup genderGroup
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
        , @NonNull android.widget.TextView birthdayText
        , @NonNull android.widget.TextView genderText
        , @NonNull android.widget.TextView nameText
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the base class
        // sizes its listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnBirthday = btnBirthday;
        this.btnName = btnName;
        this.btnSubmit = btnSubmit;
        this.btnUserAvatar = btnUserAvatar;
        this.avatarImage = avatarImage;
        this.genderGroup = genderGroup;
        this.toolbar = toolbar;
        this.birthdayText = birthdayText;
        this.nameText = nameText;
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.RelativeLayout btnBirthday;
    @NonNull
    public final android.widget.RelativeLayout btnName;
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.widget.TextView btnUserAvatar;
    @NonNull
    public final com.zlw.read.ui.widget.CircleImageView avatarImage;
    @NonNull
    public final android.widget.RadioGroup genderGroup;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView birthdayText;
    @NonNull
    public final android.widget.TextView nameText;
}
