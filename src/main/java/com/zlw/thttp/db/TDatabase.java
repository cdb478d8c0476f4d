/*
 * Room database over the host-type and URL tables, with one DAO for each table.
 */
package com.zlw.thttp.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {TypeInfo.class, MoreUrl.class}, version = 1, exportSchema = false)
public abstract class TDatabase extends RoomDatabase {

    public abstract TypeInfoDao typeInfoDao();

    public abstract UrlDao urlDao();
}
