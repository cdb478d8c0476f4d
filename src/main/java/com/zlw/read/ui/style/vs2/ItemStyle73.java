/*
 * A list entry for ComicJson items, built from item_style_73; it hands ItemCoverList the
 * item_cover_select layout and opens a tapped item's comic by id.
 */
package com.zlw.read.ui.style.vs2;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicJson;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;
import com.zlw.read.ui.style.item.ItemCoverList;

public class ItemStyle73 extends ItemCoverList<ComicJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle73.class, R.layout.item_style_73);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle73(ViewDataBinding binding) {
        super(binding, R.layout.item_cover_select);
    }

    /**
     * itemView, not the tapped child, is the view passed to openComic.
     */
    @Override
    public void onItemClick(ComicJson item) {
        ItemComic.openComic(itemView, item.id);
    }
}
