package com.zlw.thttp.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One URL of a host type, at its position in the server's list.
 */
@Entity(primaryKeys = {"type", "position"})
public class MoreUrl {

    public String name;
    public int    position;
    @NonNull
    public String type = "";
}
