/*
 * A comic cell drawn with item_style_7. It inherits ItemComic's binding and the tap that opens the
 * detail.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemStyle7 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle7.class, R.layout.item_style_7);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle7(ViewDataBinding binding) {
        super(binding);
    }
}
