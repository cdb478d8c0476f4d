/*
 * A list entry for a TitleJson, built from item_style_204; it overrides nothing of
 * EntryViewHolder, so the layout and that base class decide what is shown, and no tap is handled
 * here.
 */
package com.zlw.read.ui.style.vs1;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.TitleJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemStyle204 extends EntryViewHolder<TitleJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle204.class, R.layout.item_style_204);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle204(ViewDataBinding binding) {
        super(binding);
    }
}
