/*
 * A comic cell that inherits ItemComic's bind and tap behaviour unchanged. creator pairs the class
 * with layout item_cover_horizontal_small4.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverHorizontal4 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverHorizontal4.class, R.layout.item_cover_horizontal_small4);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverHorizontal4(ViewDataBinding binding) {
        super(binding);
    }
}
