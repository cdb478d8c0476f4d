package com.zlw.anime.stat;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One reading event, kept until it is uploaded.
 */
@Entity
public class StatInfo {

    @PrimaryKey(autoGenerate = true)
    public long   id;
    public long   time;
    public String type;
    public String event;
    public int    index;
}
