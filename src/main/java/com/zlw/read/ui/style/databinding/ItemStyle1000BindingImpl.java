/*
 * Shows the title of a WebUrlJson in the layout's root TextView. setData stores the object, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings copies and clears the flags under the
 * lock before writing data.title. The constructor's invalidateAll sets bit 0x2 so the view is
 * written once even without data.
 */
package com.zlw.read.ui.style.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zlw.anime.data.vs1.WebUrlJson;
import com.zlw.read.ui.style.BR;

public class ItemStyle1000BindingImpl extends ItemStyle1000Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView mboundView0;

    /**
     * Bit 0x1 is new data and bit 0x2 is a full rebind. The starting -1 is replaced in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public ItemStyle1000BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view, the root TextView, is collected, so the count is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemStyle1000BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value that is not a WebUrlJson fails the cast with
        // ClassCastException.
        if (BR.data == variableId) {
            setData((WebUrlJson) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable WebUrlJson Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setData arriving mid-pass set its bit
            // again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        WebUrlJson data = mData;
        // Example: setData after a pass gives 0x1, and 0x1 & 0x3 = 1, so the title is rewritten. A
        // null data object leaves dataTitle null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataTitle = data.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, dataTitle);
        }
    }
}
