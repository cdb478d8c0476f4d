package com.zlw.dl.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface DlDao {

    @Query("SELECT * FROM FarDlInfo")
    Single<List<FarDlInfo>> getFarDlInfos();

    @Query("SELECT * FROM DlInfo WHERE farId = :farId")
    Single<List<DlInfo>> getDlInfosByFarId(int farId);

    @Query("DELETE FROM DlInfo WHERE id = :id")
    void delete(int id);
}
