package com.zlw.thttp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

/**
 * The URLs of a type, the type's current one first, then on in the server's order.
 */
@Dao
public interface UrlDao {

    String URLS = "SELECT MoreUrl.name FROM MoreUrl LEFT JOIN TypeInfo ON TypeInfo.typeName = MoreUrl.type"
            + " WHERE MoreUrl.type = :type"
            + " ORDER BY (MoreUrl.position - IFNULL(TypeInfo.current, 0) + IFNULL(TypeInfo.size, 0)) % MAX(IFNULL(TypeInfo.size, 0), 1), MoreUrl.position";

    @Query(URLS)
    Single<List<String>> asyncGetUrls(String type);

    @Query(URLS)
    List<String> syncGetUrls(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertUrlInfo(List<MoreUrl> urls);
}
