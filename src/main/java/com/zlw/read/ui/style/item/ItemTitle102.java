/*
 * A heading row for a TitleJson using item_title102, whose binding writes the title into its
 * TextView. The row adds no click handling.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.TitleJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemTitle102 extends EntryViewHolder<TitleJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemTitle102.class, R.layout.item_title102);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemTitle102(ViewDataBinding binding) {
        super(binding);
    }
}
