package com.zlw.anime.db;

import android.content.Context;

import androidx.room.Room;

import java.util.List;

import io.reactivex.Single;

/**
 * The comic database on the device: what was read where.
 */
public class CdbHelper {

    private static CdbHelper instance;
    private CdbDao dao;

    public static CdbHelper getInstance() {
        if (instance == null) {
            instance = new CdbHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (dao == null) {
            dao = Room.databaseBuilder(context.getApplicationContext(), CdbDatabase.class, "comic_db").build().cdbDao();
        }
    }

    /** The chapters read in a comic, the latest first. */
    public Single<List<ChapterLookedInfo>> singleChapterLookedsInComic(int comicId) {
        return dao.chapterLookedsInComic(comicId);
    }
}
