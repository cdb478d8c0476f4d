package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemSearch30 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemSearch30.class, R.layout.item_cover_vertical_info);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemSearch30(ViewDataBinding binding) {
        super(binding);
    }
}
