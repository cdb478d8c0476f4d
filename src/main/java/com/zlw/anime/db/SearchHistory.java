package com.zlw.anime.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A search whose result was opened: the words and the comic.
 */
@Entity
public class SearchHistory {

    @PrimaryKey
    @NonNull
    public String keyword = "";
    public int    comicId;
    public long   time;
}
