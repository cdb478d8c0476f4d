/*
 * A reading-history cell built on item_history22 for a ComicFavJson. A tap on the row opens the
 * comic with data.id, subject to ItemComic's fast-tap check.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicFavJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemHistory22 extends EntryViewHolder<ComicFavJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemHistory22.class, R.layout.item_history22);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemHistory22(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(ComicFavJson data) {
        super.bindData(data);
        // The listener captures this bind's data, so it is replaced on each bind to follow
        // recycling.
        binding.getRoot().setOnClickListener(v -> ItemComic.openComic(v, data.id));
    }
}
