/*
 * A list entry for ComicJson items, built from item_style_72; it hands ItemCoverList the
 * item_cover_vertical_big_weight layout and opens a tapped item's comic by id.
 */
package com.zlw.read.ui.style.vs1;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.ComicJson;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;
import com.zlw.read.ui.style.item.ItemCoverList;

public class ItemStyle72 extends ItemCoverList<ComicJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle72.class, R.layout.item_style_72);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle72(ViewDataBinding binding) {
        super(binding, R.layout.item_cover_vertical_big_weight);
    }

    /**
     * itemView, not the tapped child, is the view passed to openComic.
     */
    @Override
    public void onItemClick(ComicJson item) {
        ItemComic.openComic(itemView, item.id);
    }
}
