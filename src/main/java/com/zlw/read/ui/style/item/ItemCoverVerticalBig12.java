/*
 * A comic cell using layout item_cover_vertical_big_scroll12. ItemComic supplies the binding and
 * the tap that opens the comic's detail.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverVerticalBig12 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverVerticalBig12.class, R.layout.item_cover_vertical_big_scroll12);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverVerticalBig12(ViewDataBinding binding) {
        super(binding);
    }
}
