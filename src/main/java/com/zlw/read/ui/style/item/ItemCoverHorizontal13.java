/*
 * A comic cell whose binding and tap-to-open behaviour all come from ItemComic. The static creator
 * pairs this class with layout item_cover_horizontal_13.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverHorizontal13 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverHorizontal13.class, R.layout.item_cover_horizontal_13);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverHorizontal13(ViewDataBinding binding) {
        super(binding);
    }
}
