/*
 * A heading row holding a TitleJson. creator pairs it with item_title100, whose binding writes the
 * title text. No tap handling is added here.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.TitleJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemTitle100 extends EntryViewHolder<TitleJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemTitle100.class, R.layout.item_title100);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemTitle100(ViewDataBinding binding) {
        super(binding);
    }
}
