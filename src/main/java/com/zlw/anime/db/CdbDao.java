package com.zlw.anime.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface CdbDao {

    @Query("SELECT * FROM ChapterLookedInfo WHERE comicId = :comicId ORDER BY lastReadTime DESC")
    Single<List<ChapterLookedInfo>> chapterLookedsInComic(int comicId);
}
