/*
 * Keeps references to the offer screen's views: a bar, seven buyer avatars and an eighth circle,
 * the offer and discount images, a back button, a badge, the sold count, a countdown split into
 * hours, minutes and seconds, the price texts and a buy button. The constructor stores each one
 * once in a final field, and the subclass supplies them in a fixed order.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zlw.read.ui.widget.CircleImageView;

/**
 * Base class for the limited-time offer screen's views. Parameter order must match the slots
 * ActivityActiveBindingImpl passes; the title is passed but not kept.
 */
public abstract class ActivityActiveBinding extends ViewDataBinding {

    /**
     * Many parameters share the type TextView or CircleImageView, so a mistake in the caller's
     * slot order still compiles but puts text into the wrong view. The title holds a position
     * between badge and soldText, and removing that parameter would shift every later argument.
     */
    public ActivityActiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.RelativeLayout appBar
        , @NonNull CircleImageView avatar1
        , @NonNull CircleImageView avatar2
        , @NonNull CircleImageView avatar3
        , @NonNull CircleImageView avatar4
        , @NonNull CircleImageView avatar5
        , @NonNull CircleImageView avatar6
        , @NonNull CircleImageView avatar7
        , @NonNull CircleImageView backgroundImage
        , @NonNull android.widget.ImageView activeImage
        , @NonNull android.widget.ImageView discountImage
        , @NonNull android.widget.ImageView backButton
        , @NonNull android.widget.RelativeLayout badge
        , @NonNull android.widget.TextView title
        , @NonNull android.widget.TextView soldText
        , @NonNull android.widget.TextView countdownLabel
        , @NonNull android.widget.TextView hours
        , @NonNull android.widget.TextView minutes
        , @NonNull android.widget.TextView moneyLabel
        , @NonNull android.widget.TextView originalMoney
        , @NonNull android.widget.TextView buyButton
        , @NonNull android.widget.TextView money
        , @NonNull android.widget.TextView seconds
    ) {
        // Java requires super to run first, so none of these final fields is set while the base
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
        this.avatar6 = avatar6;
        this.avatar7 = avatar7;
        this.backgroundImage = backgroundImage;
        this.activeImage = activeImage;
        this.discountImage = discountImage;
        this.backButton = backButton;
        this.badge = badge;
        this.soldText = soldText;
        this.countdownLabel = countdownLabel;
        // Hours, minutes and seconds are three separate TextViews, so a countdown must format and
        // set each part on its own.
        this.hours = hours;
        this.minutes = minutes;
        this.moneyLabel = moneyLabel;
        this.originalMoney = originalMoney;
        this.buyButton = buyButton;
        this.money = money;
        this.seconds = seconds;
    }

    @NonNull
    public final android.widget.RelativeLayout appBar;
    /**
     * One declaration holds the seven buyer avatars, all CircleImageView.
     */
    @NonNull
    public final CircleImageView avatar1, avatar2, avatar3, avatar4, avatar5, avatar6, avatar7;
    /** civ_8, the eighth circle after the seven buyer avatars; the screen puts the "more" icon in it. */
    @NonNull
    public final CircleImageView backgroundImage;
    @NonNull
    public final android.widget.ImageView activeImage;
    @NonNull
    public final android.widget.ImageView discountImage;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.RelativeLayout badge;
    @NonNull
    public final android.widget.TextView soldText;
    @NonNull
    public final android.widget.TextView countdownLabel;
    @NonNull
    public final android.widget.TextView hours;
    @NonNull
    public final android.widget.TextView minutes;
    @NonNull
    public final android.widget.TextView moneyLabel;
    @NonNull
    public final android.widget.TextView originalMoney;
    /**
     * buyButton is a TextView rather than a Button, so it receives clicks through a listener set
     * on the view.
     */
    @NonNull
    public final android.widget.TextView buyButton;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.widget.TextView seconds;
}
