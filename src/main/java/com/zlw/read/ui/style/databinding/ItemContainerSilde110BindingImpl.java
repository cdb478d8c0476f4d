/*
 * Binds a layout made of a single RecyclerView with no data variables. The view array produced by
 * mapBindings supplies the RecyclerView at index 0, which the superclass stores. invalidateAll
 * marks the binding dirty and requests a rebind. executeBindings has no expressions to evaluate
 * and only resets the flags, so the list's adapter and contents come from calling code.
 */
package com.zlw.read.ui.style.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemContainerSilde110BindingImpl extends ItemContainerSilde110Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x1; hasPendingBindings
     * reports true whenever it is nonzero.
     */
    public long mDirtyFlags = -1L;

    public ItemContainerSilde110BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemContainerSilde110BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // Drops the binding tag that mapBindings matched on, leaving the view untagged once it has
        // been collected.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero under the lock ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
}
