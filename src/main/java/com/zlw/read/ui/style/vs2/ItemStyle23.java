/*
 * A list entry for ComicFavJson items, built from item_style_23; it hands ItemCoverList the
 * item_cover_vertical_small_weight layout and opens a tapped item's comic by its id.
 */
package com.zlw.read.ui.style.vs2;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicFavJson;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;
import com.zlw.read.ui.style.item.ItemCoverList;

public class ItemStyle23 extends ItemCoverList<ComicFavJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle23.class, R.layout.item_style_23);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle23(ViewDataBinding binding) {
        super(binding, R.layout.item_cover_vertical_small_weight);
    }

    /**
     * Only the item's id is used; itemView is the view passed to openComic.
     */
    @Override
    public void onItemClick(ComicFavJson item) {
        ItemComic.openComic(itemView, item.id);
    }
}
