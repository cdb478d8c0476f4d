/*
 * A comic cell using layout item_cover_vertical_mid_weight5. Binding and the tap that opens the
 * comic's detail come unchanged from ItemComic.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverVerticalMid5 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverVerticalMid5.class, R.layout.item_cover_vertical_mid_weight5);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverVerticalMid5(ViewDataBinding binding) {
        super(binding);
    }
}
