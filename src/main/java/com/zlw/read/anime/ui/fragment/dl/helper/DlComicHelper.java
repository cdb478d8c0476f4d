/*
 * bind() fills the name and cover from binding.mInfo and installs one click handler. That handler
 * reads editMode and onToggle only when clicked, so setEditMode switches the row between opening
 * and toggling without a rebind. release() cancels any Picasso load still pending for the cover.
 */
package com.zlw.read.anime.ui.fragment.dl.helper;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.zlw.dl.db.FarDlInfo;
import com.zlw.read.anime.databinding.ItemCoverLoadBinding;
import com.zlw.read.ui.utils.BindingUtils;

/**
 * Binds one downloaded comic (the binding's info). A tap opens its download page, or in edit mode
 * toggles its selection.
 */
public class DlComicHelper {

    public ItemCoverLoadBinding binding;
    public boolean editMode;
    public View.OnClickListener onToggle;

    public void bind(ItemCoverLoadBinding binding) {
        this.binding = binding;
        FarDlInfo info = binding.mInfo;
        binding.tvName.setText(info.name);
        BindingUtils.loadImage(binding.ivCover, info.imagePath);
        // The lambda reads the fields at click time, not at bind time.
        binding.getRoot().setOnClickListener(v -> {
            if (editMode) {
                // Edit mode requires onToggle to have been given through setEditMode.
                onToggle.onClick(v);
                return;
            }
            // Opens the chapter-select route with this comic's id under comic_id.
            ARouter.getInstance().build("/activity/chapter_select").withInt("comic_id", info.comicId).navigation();
        });
    }

    public void setEditMode(boolean editMode, View.OnClickListener onToggle) {
        this.editMode = editMode;
        this.onToggle = onToggle;
    }

    /**
     * Before the first bind there is no image view to cancel, so nothing happens.
     */
    public void release() {
        if (binding != null) {
            Picasso.get().cancelRequest(binding.ivCover);
        }
    }
}
