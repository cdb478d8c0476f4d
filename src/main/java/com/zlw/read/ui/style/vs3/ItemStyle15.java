/*
 * A comic list entry that keeps all of ItemComic's behaviour and changes only the layout: the
 * shared creator pairs this class with item_style_15.
 */
package com.zlw.read.ui.style.vs3;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;

public class ItemStyle15 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle15.class, R.layout.item_style_15);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle15(ViewDataBinding binding) {
        super(binding);
    }
}
