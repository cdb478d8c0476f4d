/*
 * Binds a layout of 24 views that has no variables or expressions. The constructor maps each id to
 * a slot of the bindings array, passes the views to the base class by position and keeps slot 0 as
 * rootLayout. Rebinding does no work beyond the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;

public class ActivityActiveBindingImpl extends ActivityActiveBinding  {

    /**
     * No included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array that mapBindings fills; slot 0 is the
        // root, which needs no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.txt_hour, 5);
        sViewsWithIds.put(R.id.txt_minute, 6);
        sViewsWithIds.put(R.id.txt_second, 7);
        sViewsWithIds.put(R.id.txt_desc, 8);
        sViewsWithIds.put(R.id.image_discount, 9);
        sViewsWithIds.put(R.id.txt_name, 10);
        sViewsWithIds.put(R.id.txt_price, 11);
        sViewsWithIds.put(R.id.txt_old_price, 12);
        sViewsWithIds.put(R.id.txt_pay, 13);
        sViewsWithIds.put(R.id.rl_can_buy, 14);
        sViewsWithIds.put(R.id.civ_1, 15);
        sViewsWithIds.put(R.id.civ_2, 16);
        sViewsWithIds.put(R.id.civ_3, 17);
        sViewsWithIds.put(R.id.civ_4, 18);
        sViewsWithIds.put(R.id.civ_5, 19);
        sViewsWithIds.put(R.id.civ_6, 20);
        sViewsWithIds.put(R.id.civ_7, 21);
        sViewsWithIds.put(R.id.civ_8, 22);
        sViewsWithIds.put(R.id.txt_buy_num, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root plus the 23 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the casts follow the base constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[15]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[16]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[17]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[18]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[19]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[20]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[21]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout once it has been captured into the field.
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flags so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
