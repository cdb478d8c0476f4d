/*
 * A horizontal carousel of AdvertJson entries, created from layout item_carousel_ads50, with each
 * advert drawn with item_cover_banner. Tapping an advert opens the comic given by its comicId
 * through ItemComic.openComic.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.zlw.anime.data.AdvertJson;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemCarouselAds50 extends ItemCoverList<AdvertJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemCarouselAds50.class, R.layout.item_carousel_ads50);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemCarouselAds50(ViewDataBinding binding) {
        super(binding, R.layout.item_cover_banner);
    }

    @Override
    public void onItemClick(AdvertJson item) {
        ItemComic.openComic(itemView, item.comicId);
    }
}
