/*
 * Connects an inflated register-password layout to a binding object. The public constructor
 * collects ten view slots from the root, and the second constructor hands nine of them to the
 * superclass and keeps slot 0 as the root layout. invalidateAll then schedules a first pass. A
 * view model can be passed in through setVariable, but setViewModel keeps nothing and
 * executeBindings only clears mDirtyFlags, so no view is ever written. mDirtyFlags is the only
 * shared state, and each method touches it inside synchronized(this).
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;
import com.zlw.read.ui.style.BR;

public class FragmentRegisterPwdBindingImpl extends FragmentRegisterPwdBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take 1
     * to 9, and the casts in the second constructor read these same numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.label_email_login, 2);
        sViewsWithIds.put(R.id.label_user_existing_account, 3);
        sViewsWithIds.put(R.id.edit_pwd, 4);
        sViewsWithIds.put(R.id.ll_checkbox, 5);
        sViewsWithIds.put(R.id.checkbox_register_proto, 6);
        sViewsWithIds.put(R.id.txt_register_proto, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.txt_login, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentRegisterPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids above; a new id needs a larger count or its slot
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentRegisterPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and matches local field id 0 in
        // onFieldChange. The casts follow the superclass parameter order, not slot order, so a
        // swap would feed the wrong view to a field or throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the flags end at 0x2 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any bits already set; 0x2 is the catch-all flag in the
                // mapping below.
                mDirtyFlags = 0x2L;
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
        // Only the view model variable is accepted. Any other id returns false, so the caller
        // knows it was not consumed.
        if (BR.viewModel == variableId) {
            // Null passes the cast; a non-null value of another type throws ClassCastException.
            setViewModel((com.zlw.base.ui.vm.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps neither the value nor a flag, so a view model set here has no effect on the views.
     */
    public void setViewModel(@Nullable com.zlw.base.ui.vm.BaseViewModel ViewModel) {
    }
        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.zlw.base.ui.vm.BaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and reports a change; any other id returns false.
     */
    public final boolean onViewModelChange(com.zlw.base.ui.vm.BaseViewModel ViewModel, int fieldId) {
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
            // Nothing is read or written; clearing the flags is the whole pass.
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
