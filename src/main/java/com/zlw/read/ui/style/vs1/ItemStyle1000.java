/*
 * A link row for a WebUrlJson drawn with item_style_1000. On each bind, the row is set to route to
 * /activity/web with the entry's title and url, going through ItemComic.go so that a too-quick
 * repeat tap is dropped.
 */
package com.zlw.read.ui.style.vs1;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.vs1.WebUrlJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;
import com.zlw.read.ui.style.item.ItemComic;

public class ItemStyle1000 extends EntryViewHolder<WebUrlJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle1000.class, R.layout.item_style_1000);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle1000(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(WebUrlJson data) {
        super.bindData(data);
        // The extras use lowercase keys "title" and "url", unlike the uppercase TITLE used by
        // ItemTitle101 and ItemStyle208.
        binding.getRoot().setOnClickListener(v -> ItemComic.go(v, ARouter.getInstance().build("/activity/web").withString("title", data.title).withString("url", data.url)));
    }
}
