package com.zlw.thttp.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One host type ("gatewayapi", "logicapi", "cache"): how many URLs it has, which one is current and
 * how many failed.
 */
@Entity
public class TypeInfo {

    @PrimaryKey
    @NonNull
    public String typeName = "";
    public int    size;
    public int    error;
    public int    current;
    public int    tempIndex;

    /**
     * Counts a failed URL and moves on to the next one of the type.
     */
    public TypeInfo outError() {
        error++;
        current = size == 0 ? 0 : (current + 1) % size;
        return this;
    }
}
