package com.zlw.anime.db;

import androidx.room.Entity;

/**
 * Where the reader was in a chapter, and when.
 */
@Entity(primaryKeys = {"comicId", "chapterId"})
public class ChapterLookedInfo {

    public int  comicId;
    public int  chapterId;
    public long lastChapterReadPosition;
    public long lastChapterReadOffset;
    public long lastReadTime;
}
