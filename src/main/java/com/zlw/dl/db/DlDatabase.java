/*
 * One Room database for the whole process, holding the comic and chapter download tables and built
 * lazily on the first request under the class lock.
 */
package com.zlw.dl.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {FarDlInfo.class, DlInfo.class}, version = 1, exportSchema = false)
public abstract class DlDatabase extends RoomDatabase {

    private static DlDatabase instance;

    public static synchronized DlDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the long-lived singleton from holding on to an
            // Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), DlDatabase.class, "dl_db").build();
        }
        return instance;
    }

    public abstract DlDao dlDao();
}
