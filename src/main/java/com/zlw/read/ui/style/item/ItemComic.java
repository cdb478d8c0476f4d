package com.zlw.read.ui.style.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.ComicJson;
import com.zlw.base.ui.listentry.EntryViewHolder;
import com.zlw.read.ui.utils.Click;

/**
 * A comic's row; a tap opens the comic's detail.
 */
public class ItemComic extends EntryViewHolder<ComicJson> {

    public ItemComic(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(ComicJson data) {
        super.bindData(data);
        binding.getRoot().setOnClickListener(v -> openComic(v, data.id));
    }

    public static void openComic(View view, int comicId) {
        go(view, ARouter.getInstance().build("/activity/detail").withInt("comic_id", comicId));
    }

    /** Opens the postcard's route unless the tap follows the previous one too soon. */
    public static void go(View view, Postcard postcard) {
        if (!Click.isFastClick()) postcard.navigation(view.getContext());
    }
}
