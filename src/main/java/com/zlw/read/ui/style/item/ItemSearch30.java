/*
 * Shows a ComicJson with layout item_cover_vertical_info and reuses ItemComic's bind. It then
 * overrides the tap so that the history entry is saved before navigation.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

/**
 * A search result; opening it records the comic, under its name, in the search history.
 */
public class ItemSearch30 extends ItemComic {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemSearch30.class, R.layout.item_cover_vertical_info);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemSearch30(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(ComicJson data) {
        super.bindData(data);
        // Replaces the listener that ItemComic.bindData just installed. The history write runs
        // even when openComic then ignores the tap as too fast.
        binding.getRoot().setOnClickListener(v -> {
            CdbHelper.getInstance().saveSearchHistory(data.name, data.id);
            openComic(v, data.id);
        });
    }
}
