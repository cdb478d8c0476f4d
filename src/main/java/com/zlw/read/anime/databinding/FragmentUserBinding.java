/*
 * Holds twenty-three views of the user page as final fields, set once in the constructor and never
 * reassigned, so a screen reads rows, texts and badges straight from the binding. The constructor
 * takes the views in a fixed positional order and copies most of them into fields whose names
 * differ from their parameters.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the user page, under the names UserFm reads. The message and update-reminder rows are
 * passed in but not kept, as no screen reads them.
 */
public abstract class FragmentUserBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout about;
    @NonNull
    public final android.widget.RelativeLayout clearCache;
    @NonNull
    public final android.widget.RelativeLayout feedback;
    @NonNull
    public final android.widget.RelativeLayout purchased;
    @NonNull
    public final android.widget.RelativeLayout language;
    @NonNull
    public final android.widget.RelativeLayout extraItem;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView languageName;
    @NonNull
    public final android.widget.TextView reminderSwitch;
    @NonNull
    public final android.widget.TextView userEntry;
    @NonNull
    public final android.widget.ImageView loginInfo;
    @NonNull
    public final com.zlw.read.ui.widget.CircleImageView avatar;
    @NonNull
    public final android.widget.ImageView vipBadge;
    @NonNull
    public final android.widget.ImageView rmVipBadge;
    @NonNull
    public final android.widget.ImageView scyVipBadge;
    /**
     * A plain View rather than a widget subclass.
     */
    @NonNull
    public final android.view.View languageLine;
    @NonNull
    public final android.widget.LinearLayout userHeader;
    @NonNull
    public final android.widget.RelativeLayout pay;
    @NonNull
    public final android.widget.ImageView vip;
    @NonNull
    public final android.widget.TextView cacheSizeText;
    @NonNull
    public final android.widget.TextView goldText;
    @NonNull
    public final android.widget.TextView checkIn;
    @NonNull
    public final android.widget.TextView nickname;

    /**
     * Twenty-five views arrive by position; they must come in exactly this order and with these
     * types, since swapping two rows of the same type, such as accountClear and accountFeedback,
     * still compiles but wires the wrong row to each field.
     */
    public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout accountAboutUs
        , android.widget.RelativeLayout accountClear
        , android.widget.RelativeLayout accountFeedback
        , android.widget.RelativeLayout accountHasBuy
        , android.widget.RelativeLayout accountLanguage
        , android.widget.RelativeLayout accountMessage
        , android.widget.RelativeLayout accountUpdateReminder
        , android.widget.RelativeLayout accountUpgrade
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView btnLanguage
        , android.widget.TextView btnReminderSwitch
        , android.widget.TextView editInfo
        , android.widget.ImageView imageVip
        , com.zlw.read.ui.widget.CircleImageView ivAvatar
        , android.widget.ImageView ivVip1
        , android.widget.ImageView ivVip2
        , android.widget.ImageView ivVip3
        , android.view.View lineLanguage
        , android.widget.LinearLayout llLoginBtn
        , android.widget.RelativeLayout llUserGold
        , android.widget.ImageView llUserVip
        , android.widget.TextView txtCacheSize
        , android.widget.TextView txtCoins
        , android.widget.TextView txtTodayCheckIn
        , android.widget.TextView txtUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.about = accountAboutUs;
        this.clearCache = accountClear;
        this.feedback = accountFeedback;
        this.purchased = accountHasBuy;
        this.language = accountLanguage;
        // The row passed as accountUpgrade is kept as extraItem.
        this.extraItem = accountUpgrade;
        this.rootLayout = rootLayout;
        // btnLanguage and btnReminderSwitch are TextViews kept as languageName and reminderSwitch.
        this.languageName = btnLanguage;
        this.reminderSwitch = btnReminderSwitch;
        // editInfo becomes userEntry, a TextView.
        this.userEntry = editInfo;
        // imageVip is kept as loginInfo, while the image passed as llUserVip becomes vip further
        // down.
        this.loginInfo = imageVip;
        this.avatar = ivAvatar;
        // The three ivVip images map, in order, to vipBadge, rmVipBadge and scyVipBadge.
        this.vipBadge = ivVip1;
        this.rmVipBadge = ivVip2;
        this.scyVipBadge = ivVip3;
        this.languageLine = lineLanguage;
        // llLoginBtn, a LinearLayout, is kept as userHeader, and llUserGold, a RelativeLayout, is
        // kept as pay.
        this.userHeader = llLoginBtn;
        this.pay = llUserGold;
        this.vip = llUserVip;
        this.cacheSizeText = txtCacheSize;
        this.goldText = txtCoins;
        // txtTodayCheckIn and txtUserName end up as checkIn and nickname.
        this.checkIn = txtTodayCheckIn;
        this.nickname = txtUserName;
    }
}
