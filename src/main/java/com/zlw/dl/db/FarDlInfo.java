package com.zlw.dl.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One downloaded comic; its chapters are the DlInfo rows that point at it.
 */
@Entity
public class FarDlInfo {

    @PrimaryKey(autoGenerate = true)
    public int     id;
    public int     comicId;
    public String  name;
    public String  imagePath;
    @Ignore
    public boolean selected;
}
