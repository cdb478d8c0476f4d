/*
 * A comic cell drawn with layout item_style_201. All binding and the tap that opens the comic's
 * detail come from ItemComic.
 */
package com.zlw.read.ui.style.vs1;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;

public class ItemStyle201 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle201.class, R.layout.item_style_201);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle201(ViewDataBinding binding) {
        super(binding);
    }
}
