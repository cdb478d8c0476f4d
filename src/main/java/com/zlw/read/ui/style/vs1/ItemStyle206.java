/*
 * A comic list entry that keeps all of ItemComic's behaviour and changes only the layout: the
 * shared creator pairs this class with item_style_206.
 */
package com.zlw.read.ui.style.vs1;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;

public class ItemStyle206 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle206.class, R.layout.item_style_206);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle206(ViewDataBinding binding) {
        super(binding);
    }
}
