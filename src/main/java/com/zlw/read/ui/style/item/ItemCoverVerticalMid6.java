/*
 * A comic cell using layout item_cover_vertical_mid_scroll. ItemComic supplies the ComicJson
 * binding and the tap that opens the comic's detail.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverVerticalMid6 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverVerticalMid6.class, R.layout.item_cover_vertical_mid_scroll);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverVerticalMid6(ViewDataBinding binding) {
        super(binding);
    }
}
