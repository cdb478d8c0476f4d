/*
 * Binds the forgot-password email layout: the root LinearLayout sits in slot 0, and the back,
 * email_input and submit views sit in slots 1 to 3, as sViewsWithIds lists them. Construction maps
 * the tree, hands the three views to the abstract binding, tags the root and calls invalidateAll.
 * mDirtyFlags is the shared state: bit 0x1 marks a view-model change and 0x2 a full invalidation.
 * hasPendingBindings reads it under the same lock as the writers, and executeBindings clears it.
 */
package com.zlw.read.anime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zlw.read.anime.R;
import com.zlw.read.ui.style.BR;

public class FragmentEmailForgotPwdBindingImpl extends FragmentEmailForgotPwdBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the array mapBindings
        // returns; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentEmailForgotPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the root plus the three views with ids. Asking for fewer slots than
        // the highest index in sViewsWithIds would break the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentEmailForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0 to the view model, and onFieldChange routes that
        // slot to onViewModelChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.zlw.base.ui.vm.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    public final boolean onViewModelChange(com.zlw.base.ui.vm.BaseViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, so a rebind is wanted. Any other field id
        // leaves the flags alone and returns false.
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
