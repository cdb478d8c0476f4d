/*
 * A tab entry bound to an IndexTabJson with layout item_style_208. A tap routes to /activity/page,
 * carrying the tab's id as the ID extra and its name as TITLE, through ItemComic's fast-tap check.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.IndexTabJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemStyle208 extends EntryViewHolder<IndexTabJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemStyle208.class, R.layout.item_style_208);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemStyle208(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(IndexTabJson data) {
        super.bindData(data);
        // ID is sent as a string extra, so the numeric data.id is converted first; an id of 7
        // arrives as "7".
        binding.getRoot().setOnClickListener(v -> ItemComic.go(v, ARouter.getInstance().build("/activity/page").withString("ID", String.valueOf(data.id)).withString("TITLE", data.name)));
    }
}
