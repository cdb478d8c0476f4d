/*
 * A list entry for a FeedJson, built from item_style_302; it overrides nothing of EntryViewHolder,
 * so that layout's bindings and the base class decide what is shown and no tap is handled.
 */
package com.zlw.read.ui.style.vs_pay;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs_pay.FeedJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemStyle302 extends EntryViewHolder<FeedJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle302.class, R.layout.item_style_302);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle302(ViewDataBinding binding) {
        super(binding);
    }
}
