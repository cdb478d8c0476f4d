/*
 * Room access to host-type rows: the reads return RxJava Singles, and the inserts run
 * synchronously and return row ids.
 */
package com.zlw.thttp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface TypeInfoDao {

    @Query("SELECT * FROM TypeInfo")
    Single<List<TypeInfo>> getAllTypeInfos();

    /**
     * An unknown typeName makes this Single fail instead of emitting null.
     */
    @Query("SELECT * FROM TypeInfo WHERE typeName = :typeName")
    Single<TypeInfo> getTypeInfo(String typeName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertTypeInfo(TypeInfo... typeInfos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertTypeInfos(List<TypeInfo> typeInfos);
}
