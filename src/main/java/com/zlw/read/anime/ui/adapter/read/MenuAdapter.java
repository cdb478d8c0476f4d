/*
 * Renders each chapter of the list into an item_menu_chapter row and hands the click listener to
 * the base adapter. The current-chapter mark comes from comicContext.currentChapterId as read at
 * bind time, so a change to it shows only after the rows rebind.
 */
package com.zlw.read.anime.ui.adapter.read;

import android.view.View;
import android.widget.TextView;

import com.zlw.anime.data.ChapterJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.read.anime.R;
import com.zlw.read.anime.context.ComicContext;

import java.util.List;

/**
 * The reader's chapter list: each chapter's number, a lock on the locked ones, and the chapter
 * being read marked.
 */
public class MenuAdapter extends BaseRecyclerAdapter<ChapterJson> {

    /**
     * Read on each bind to find which chapter gets the reading mark.
     */
    public ComicContext comicContext;

    public MenuAdapter(List<ChapterJson> items, ComicContext comicContext, OnItemClickListener listener) {
        super(items, R.layout.item_menu_chapter);
        this.comicContext = comicContext;
        setOnItemClickListener(listener);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChapterJson chapter = getItem(position);
        TextView number = holder.itemView.findViewById(R.id.txt_chapter_index);
        number.setText(String.valueOf(chapter.number));
        // The mark goes in the left drawable slot. Passing 0 clears it, so a recycled row doesn't
        // keep a mark from a chapter it showed before.
        number.setCompoundDrawablesWithIntrinsicBounds(chapter.id == comicContext.currentChapterId ? R.mipmap.icon_current_reading_gray : 0, 0, 0, 0);
        // Both branches are set, so a recycled row never keeps a stale lock.
        holder.itemView.findViewById(R.id.iv_lock).setVisibility(chapter.isLock ? View.VISIBLE : View.GONE);
    }
}
