/*
 * A row bound to a String that adds nothing to EntryViewHolder. Its static creator links the class
 * to layout item_null_121.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemNull121 extends EntryViewHolder<String> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemNull121.class, R.layout.item_null_121);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemNull121(ViewDataBinding binding) {
        super(binding);
    }
}
