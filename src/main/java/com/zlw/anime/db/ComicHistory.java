package com.zlw.anime.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How a comic is read here: its read mode, screen orientation and whether chapter tips are off.
 */
@Entity
public class ComicHistory {

    @PrimaryKey
    public int     comicId;
    public int     lastReadMode;
    public int     screenMode;
    public boolean noTip;
}
