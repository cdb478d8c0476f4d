package com.zlw.anime.db;

import androidx.room.Entity;

/**
 * Where the reader was in a chapter, and when.
 */
@Entity(primaryKeys = {"comicId", "chapterId"})
public class ChapterLookedInfo {

    public int  comicId;
    public int  chapterId;
    public int  position;
    public int  offset;
    public long lastReadTime;
}
