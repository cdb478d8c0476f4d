/*
 * Room queries for the download tables, where FarDlInfo keeps one row per comic and DlInfo one row
 * per chapter, linked by DlInfo.farId to FarDlInfo.id. Methods that return Single run only when
 * subscribed, while the others block the thread that calls them.
 */
package com.zlw.dl.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface DlDao {

    @Query("SELECT * FROM FarDlInfo ORDER BY id")
    Single<List<FarDlInfo>> getFarDlInfos();

    @Query("SELECT * FROM DlInfo WHERE farId = :farId ORDER BY id")
    Single<List<DlInfo>> getDlInfosByFarId(int farId);

    @Query("SELECT * FROM DlInfo WHERE comicId = :comicId ORDER BY id")
    Single<List<DlInfo>> getByComicId(int comicId);

    @Query("SELECT * FROM DlInfo")
    List<DlInfo> getDlInfos();

    /**
     * Room returns null when no chapter row matches.
     */
    @Query("SELECT * FROM DlInfo WHERE chapterId = :chapterId")
    DlInfo getDlInfo(int chapterId);

    @Query("SELECT * FROM FarDlInfo WHERE comicId = :comicId")
    FarDlInfo getFarDlInfo(int comicId);

    @Query("SELECT COUNT(*) FROM DlInfo WHERE farId = :farId")
    int countByFarId(int farId);

    @Insert
    long insert(DlInfo info);

    @Insert
    long insert(FarDlInfo info);

    @Query("UPDATE DlInfo SET status = :status WHERE chapterId = :chapterId")
    void setStatus(int chapterId, int status);

    @Query("UPDATE DlInfo SET progress = :progress, total = :total, finishState = :finishState WHERE chapterId = :chapterId")
    void setProgress(int chapterId, int progress, int total, int finishState);

    @Delete
    void delete(DlInfo info);

    /**
     * Removes only the comic row; its DlInfo rows need a delete of their own.
     */
    @Query("DELETE FROM FarDlInfo WHERE id = :id")
    void deleteFar(int id);
}
