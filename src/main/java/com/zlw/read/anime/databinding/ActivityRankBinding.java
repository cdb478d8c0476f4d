/*
 * Holds final references to the rank screen's back image, a radio group with two radio buttons,
 * the root layout and a ViewPager. The constructor stores them once. The root is a field of this
 * class, so ActivityRankBindingImpl passes it in rather than declaring its own.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the rank screen.
 */
public abstract class ActivityRankBinding extends ViewDataBinding {

    /**
     * Parameters run in field-name order, so rbComments comes before rbReply even though the
     * layout numbers rb_reply first.
     */
    public ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView ivBack
        , @NonNull android.widget.RadioGroup radioGroup
        , @NonNull android.widget.RadioButton rbComments
        , @NonNull android.widget.RadioButton rbReply
        , @NonNull android.widget.LinearLayout rootLayout
        , @NonNull androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.radioGroup = radioGroup;
        this.rbComments = rbComments;
        this.rbReply = rbReply;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton rbComments;
    @NonNull
    public final android.widget.RadioButton rbReply;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
}
