/*
 * Creates row holders of one kind: inflates the layout with data binding, then builds the holder
 * class through its ViewDataBinding constructor by reflection.
 */
package com.zlw.base.ui.listentry;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Makes rows of one kind: inflates the layout and hands its binding to the row class.
 */
public class ListEntryViewHolder<T extends EntryViewHolder> {

    public final Class<T> cls;
    @LayoutRes
    public final int layoutId;

    public ListEntryViewHolder(Class<T> cls, @LayoutRes int layoutId) {
        this.cls = cls;
        this.layoutId = layoutId;
    }

    public T createViewHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params, but not attached; RecyclerView
        // attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        try {
            // getConstructor finds only public constructors; any reflective failure becomes an
            // IllegalStateException naming the class.
            return cls.getConstructor(ViewDataBinding.class).newInstance(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName(), e);
        }
    }
}
