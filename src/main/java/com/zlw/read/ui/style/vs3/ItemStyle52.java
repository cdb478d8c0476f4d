/*
 * A list entry for AdvertJson items, built from item_style_52; it hands ItemCoverList the
 * item_cover_banner layout and turns a tap on an advert into opening a comic.
 */
package com.zlw.read.ui.style.vs3;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.AdvertJson;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;
import com.zlw.read.ui.style.item.ItemCoverList;

public class ItemStyle52 extends ItemCoverList<AdvertJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle52.class, R.layout.item_style_52);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle52(ViewDataBinding binding) {
        super(binding, R.layout.item_cover_banner);
    }

    /**
     * An advert names its comic in comicId, and that id is what gets opened.
     */
    @Override
    public void onItemClick(AdvertJson item) {
        ItemComic.openComic(itemView, item.comicId);
    }
}
