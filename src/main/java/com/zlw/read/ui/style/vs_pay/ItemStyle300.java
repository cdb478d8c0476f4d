/*
 * A list entry for a PayOrderJson, built from item_style_300; it overrides nothing of
 * EntryViewHolder, so that layout's bindings and the base class decide what is shown and no tap is
 * handled.
 */
package com.zlw.read.ui.style.vs_pay;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.vs_pay.PayOrderJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemStyle300 extends EntryViewHolder<PayOrderJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle300.class, R.layout.item_style_300);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle300(ViewDataBinding binding) {
        super(binding);
    }
}
