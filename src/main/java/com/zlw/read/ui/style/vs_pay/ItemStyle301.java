/*
 * A list entry for a GoldLogJson, built from item_style_301; it overrides nothing of
 * EntryViewHolder, so that layout's bindings and the base class decide what is shown and no tap is
 * handled.
 */
package com.zlw.read.ui.style.vs_pay;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs_pay.GoldLogJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemStyle301 extends EntryViewHolder<GoldLogJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle301.class, R.layout.item_style_301);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle301(ViewDataBinding binding) {
        super(binding);
    }
}
