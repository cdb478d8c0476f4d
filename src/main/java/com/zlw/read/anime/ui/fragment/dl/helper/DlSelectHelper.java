/*
 * bind() writes the chapter name and paints its state through show(). On a tap it flips isSelect
 * on the ChapterJson object itself, repaints, and then calls onToggle. Because the flag lives on
 * the shared chapter object, a later rebind of the row shows the same selection.
 */
package com.zlw.read.anime.ui.fragment.dl.helper;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.read.anime.R;
import com.zlw.read.anime.databinding.ItemChapterSelectBinding;

/**
 * Binds one chapter of the download picker. A tap toggles chapter.isSelect; a chapter already
 * downloaded (isRecord) stays as it is.
 */
public class DlSelectHelper {

    public void bind(ComicJson comic, ChapterJson chapter, ItemChapterSelectBinding binding, View.OnClickListener onToggle) {
        binding.chapterName.setText(chapter.name);
        show(chapter, binding);
        binding.getRoot().setOnClickListener(v -> {
            // A downloaded chapter ignores taps: no flip, no repaint and no onToggle call.
            if (chapter.isRecord) {
                return;
            }
            // The flip happens before onToggle, so the callback already sees the new isSelect.
            chapter.isSelect = !chapter.isSelect;
            show(chapter, binding);
            onToggle.onClick(v);
        });
    }

    public void show(ChapterJson chapter, ItemChapterSelectBinding binding) {
        // isSelect is checked before isRecord. A selected chapter gets the primary background with
        // white text; otherwise a recorded one is gray with gray text, and the rest are white with
        // black text.
        binding.chapterName.setBackgroundResource(chapter.isSelect ? R.color.colorPrimary : chapter.isRecord ? R.color.line_gray : R.color.day_white);
        binding.chapterName.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                chapter.isSelect ? R.color.day_white : chapter.isRecord ? R.color.text_gray_919191 : R.color.text_black_222222));
    }
}
