/*
 * Connects an inflated user-page layout to a binding object. The public constructor gathers 25
 * view slots from the root, and the second constructor passes all of them to the superclass.
 * invalidateAll then schedules a first pass. Twenty-four views are located by id, and slot 0 is
 * the root. A view model is accepted through setVariable, but setViewModel stores nothing and
 * executeBindings only clears mDirtyFlags. mDirtyFlags is the one piece of state these methods
 * share, and each of them touches it inside synchronized(this).
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;
import com.zlw.read.ui.style.BR;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 24 are fixed here and read back by index in the super call, so a renumbered
        // id must be matched there.
        sViewsWithIds.put(R.id.ll_login_btn, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.image_vip, 3);
        sViewsWithIds.put(R.id.txt_user_name, 4);
        sViewsWithIds.put(R.id.iv_vip_1, 5);
        sViewsWithIds.put(R.id.iv_vip_2, 6);
        sViewsWithIds.put(R.id.iv_vip_3, 7);
        sViewsWithIds.put(R.id.edit_info, 8);
        sViewsWithIds.put(R.id.txt_today_check_in, 9);
        sViewsWithIds.put(R.id.ll_user_vip, 10);
        sViewsWithIds.put(R.id.ll_user_gold, 11);
        sViewsWithIds.put(R.id.txt_coins, 12);
        sViewsWithIds.put(R.id.account_has_buy, 13);
        sViewsWithIds.put(R.id.account_message, 14);
        sViewsWithIds.put(R.id.account_update_reminder, 15);
        sViewsWithIds.put(R.id.btn_reminder_switch, 16);
        sViewsWithIds.put(R.id.account_language, 17);
        sViewsWithIds.put(R.id.btn_language, 18);
        sViewsWithIds.put(R.id.line_language, 19);
        sViewsWithIds.put(R.id.account_clear, 20);
        sViewsWithIds.put(R.id.txt_cache_size, 21);
        sViewsWithIds.put(R.id.account_feedback, 22);
        sViewsWithIds.put(R.id.account_about_us, 23);
        sViewsWithIds.put(R.id.account_upgrade, 24);
    }

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 covers the root slot plus the 24 ids; the count must grow with the map or a new slot
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 23,
        // and the ninth is slot 0, the root, passed as a LinearLayout. The 1 is the count of
        // observable local fields, matching local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.zlw.read.ui.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // rootLayout is inherited rather than declared in this class; its tag is cleared once
        // mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so earlier bits are lost; 0x2 is the catch-all flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a view model change also reads as pending until
            // executeBindings resets the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            // Null passes the cast; an object of another type throws ClassCastException.
            setViewModel((com.zlw.base.ui.vm.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Empty body: the view model is not kept and no flag is set.
     */
    public void setViewModel(@Nullable com.zlw.base.ui.vm.BaseViewModel ViewModel) {
    }
        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model slot, is routed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.zlw.base.ui.vm.BaseViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChange(com.zlw.base.ui.vm.BaseViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 without clearing other bits; executeBindings later drops the bit
        // without touching any view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass writes no view; resetting to 0 is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
