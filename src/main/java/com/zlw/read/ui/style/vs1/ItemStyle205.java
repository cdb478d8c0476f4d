/*
 * A list entry for a ComicFavJson, built from item_style_205, that opens the entry's comic by id
 * when its root view is tapped.
 */
package com.zlw.read.ui.style.vs1;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicFavJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;

public class ItemStyle205 extends EntryViewHolder<ComicFavJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle205.class, R.layout.item_style_205);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle205(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * The base binds first; the listener is then set again on every bind, so a recycled holder
     * opens the comic it shows now.
     */
    @Override
    public void bindData(ComicFavJson data) {
        super.bindData(data);
        binding.getRoot().setOnClickListener(v -> ItemComic.openComic(v, data.id));
    }
}
