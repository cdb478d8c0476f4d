/*
 * Declares the Room queries over the three local tables. The list queries return RxJava Singles
 * that run when subscribed, while the single-row lookups and the writes run on the calling thread.
 * Room refuses those on the main thread by default, so callers run them in the background.
 */
package com.zlw.anime.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface CdbDao {

    @Query("SELECT * FROM ChapterLookedInfo WHERE comicId = :comicId ORDER BY lastReadTime DESC")
    Single<List<ChapterLookedInfo>> chapterLookedsInComic(int comicId);

    @Query("SELECT * FROM ChapterLookedInfo WHERE comicId = :comicId AND chapterId = :chapterId")
    ChapterLookedInfo chapterLooked(int comicId, int chapterId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveLooked(ChapterLookedInfo info);

    @Query("SELECT * FROM ComicHistory WHERE comicId = :comicId")
    ComicHistory comicHistory(int comicId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveComicHistory(ComicHistory history);

    @Query("SELECT * FROM SearchHistory ORDER BY time DESC")
    Single<List<SearchHistory>> searchHistories();

    /**
     * SearchHistory is keyed by keyword, so saving the same words again replaces the old row's
     * comic and time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSearchHistory(SearchHistory history);

    @Query("DELETE FROM SearchHistory")
    void deleteSearchHistories();
}
