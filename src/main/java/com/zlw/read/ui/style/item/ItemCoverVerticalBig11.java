/*
 * A comic cell using layout item_cover_vertical_big_scroll11. Binding and opening the comic's
 * detail on tap are inherited from ItemComic.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverVerticalBig11 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverVerticalBig11.class, R.layout.item_cover_vertical_big_scroll11);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverVerticalBig11(ViewDataBinding binding) {
        super(binding);
    }
}
