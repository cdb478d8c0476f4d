/*
 * Turns the main layout into typed view references. mapBindings fills one array using the
 * sViewsWithIds table, with slot 0 for the root, and the second constructor casts fixed slots into
 * ActivityMainBinding's constructor in that class's own parameter order. The views are a fragment
 * container, the main_nav layout, four tab layouts each with an icon and a text view, and one
 * image at slot 15. Construction then runs one dirty-flag round: invalidateAll marks bit 0 and
 * schedules a rebind, and executeBindings only clears the flags.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;

/**
 * Binding for a layout with no variables. It only looks up views, and executeBindings has nothing
 * to apply.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order and start at 1. For example, R.id.tab_icon_2 lands in
        // slot 7, which the constructor casts to ImageView and passes as the ninth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.main_nav, 2);
        sViewsWithIds.put(R.id.tab_1, 3);
        sViewsWithIds.put(R.id.tab_icon_1, 4);
        sViewsWithIds.put(R.id.tab_text_1, 5);
        sViewsWithIds.put(R.id.tab_2, 6);
        sViewsWithIds.put(R.id.tab_icon_2, 7);
        sViewsWithIds.put(R.id.tab_text_2, 8);
        sViewsWithIds.put(R.id.tab_3, 9);
        sViewsWithIds.put(R.id.tab_icon_3, 10);
        sViewsWithIds.put(R.id.tab_text_3, 11);
        sViewsWithIds.put(R.id.tab_4, 12);
        sViewsWithIds.put(R.id.tab_icon_4, 13);
        sViewsWithIds.put(R.id.tab_text_4, 14);
        sViewsWithIds.put(R.id.check_in_entry, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root plus fifteen table entries. It must exceed every index
        // in sViewsWithIds, because each index is a slot in this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the view's type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this narrows it to 1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings runs, since only that method sets the
     * flags back to 0.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
