/*
 * A TitleJson heading drawn with item_title_more101. On each bind, the whole row is made to route,
 * via ItemComic.go, to /activity/more with the heading's title and id as the TITLE and ID string
 * extras.
 */
package com.zlw.read.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.TitleJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.base.ui.listentry.ListEntryViewHolder;
import com.zlw.read.ui.style.R;

public class ItemTitle101 extends EntryViewHolder<TitleJson> {

    public static ListEntryViewHolder creator = new ListEntryViewHolder<>(ItemTitle101.class, R.layout.item_title_more101);

    public static ListEntryViewHolder getCreator() {
        return creator;
    }

    public ItemTitle101(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(TitleJson data) {
        super.bindData(data);
        binding.getRoot().setOnClickListener(v -> ItemComic.go(v, ARouter.getInstance().build("/activity/more").withString("TITLE", data.title).withString("ID", data.id)));
    }
}
