/*
 * A placeholder entry for a CommentNoData item, drawn from item_no_more_data; it overrides nothing
 * of EntryViewHolder, so it shows what that layout binds and handles no taps.
 */
package com.zlw.read.ui.style.vs2;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs2.CommentNoData;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemNoMore65 extends EntryViewHolder<CommentNoData> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemNoMore65.class, R.layout.item_no_more_data);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemNoMore65(ViewDataBinding binding) {
        super(binding);
    }
}
