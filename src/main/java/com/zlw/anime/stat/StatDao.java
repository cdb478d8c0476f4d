/*
 * Reads all stored events as a Single, inserts one returning its generated row id, and deletes
 * all, returning how many rows were removed.
 */
package com.zlw.anime.stat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface StatDao {

    @Query("SELECT * FROM StatInfo")
    Single<List<StatInfo>> getAll();

    @Insert
    long insert(StatInfo info);

    @Query("DELETE FROM StatInfo")
    int deleteAll();
}
