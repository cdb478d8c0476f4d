/*
 * Room database for the events table, built lazily once per process from the application context.
 */
package com.zlw.anime.stat;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {StatInfo.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    private static StatDatabase instance;

    // synchronized, so two threads arriving first cannot each build a database; context arguments
    // after the first are ignored.
    public static synchronized StatDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), StatDatabase.class, "stat_db").build();
        }
        return instance;
    }

    public abstract StatDao statDao();
}
