/*
 * A favourite-comic cell created from item_cover_vertical_fav21. On each bind, it makes the whole
 * cell open the detail of the comic with data.id through ItemComic.openComic.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicFavJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCoverVerticalFav21 extends EntryViewHolder<ComicFavJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCoverVerticalFav21.class, R.layout.item_cover_vertical_fav21);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCoverVerticalFav21(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(ComicFavJson data) {
        super.bindData(data);
        // Set again on every bind so a recycled view opens the comic it now shows, not the one it
        // held before.
        binding.getRoot().setOnClickListener(v -> ItemComic.openComic(v, data.id));
    }
}
