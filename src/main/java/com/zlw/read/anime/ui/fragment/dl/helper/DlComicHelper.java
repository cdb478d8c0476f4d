package com.zlw.read.anime.ui.fragment.dl.helper;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.read.anime.databinding.ItemCoverLoadBinding;

/**
 * One downloaded comic's cover: a tap opens its downloads, or in edit mode toggles its selection.
 */
public class DlComicHelper {

    public ItemCoverLoadBinding binding;

    public void bind(ItemCoverLoadBinding binding) {
        this.binding = binding;
    }

    public void setEditMode(boolean editMode, View.OnClickListener onToggle) {
        binding.getRoot().setOnClickListener(editMode ? onToggle : v -> ARouter.getInstance().build("/activity/chapter_select")
                .withInt("comic_id", binding.mInfo.comicId).navigation(v.getContext()));
    }

    public void release() {
        binding.getRoot().setOnClickListener(null);
    }
}
