/*
 * A row bound to a String with no behaviour of its own. creator pairs it with item_null_120, and
 * any binding is left to EntryViewHolder.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemNull120 extends EntryViewHolder<String> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemNull120.class, R.layout.item_null_120);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemNull120(ViewDataBinding binding) {
        super(binding);
    }
}
