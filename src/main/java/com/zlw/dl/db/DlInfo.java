package com.zlw.dl.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One downloaded chapter, under the FarDlInfo of its comic (farId).
 */
@Entity
public class DlInfo {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public int farId;
}
