/*
 * A comic cell relying entirely on ItemComic to bind a ComicJson and open its detail on tap.
 * creator pairs it with item_cover_horizontal_info3.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverHorizontalBig3 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverHorizontalBig3.class, R.layout.item_cover_horizontal_info3);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverHorizontalBig3(ViewDataBinding binding) {
        super(binding);
    }
}
