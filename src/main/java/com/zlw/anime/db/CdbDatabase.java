/*
 * Room database holding the chapter-position, comic-setting and search tables at schema version 1.
 */
package com.zlw.anime.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {ChapterLookedInfo.class, ComicHistory.class, SearchHistory.class}, version = 1, exportSchema = false)
public abstract class CdbDatabase extends RoomDatabase {

    public abstract CdbDao cdbDao();
}
