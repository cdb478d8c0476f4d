/*
 * Process-wide in-memory store for values shared across the app, looked up by Key; the first
 * getInstance call creates the singleton together with both maps.
 */
package com.zlw.read.anime.data;

import java.util.HashMap;
import java.util.Map;

public class Cache {
    public Map<Key, Object> keyCache;
    public Map<String, Object> stringCache;

    public enum  Key {
        CONFIG,
        ADD_BBS,
        RED_PACKET,
        IS_AUDIT,
        VIP_CONFIG,
        ONCE_VIP_CONFIG,
    }

    public static Cache instance;

    public static Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
            instance.keyCache = new HashMap<>(1);
            instance.stringCache = new HashMap<>();
        }
        return instance;
    }

    public <M> void put(Key key, M value) {
        keyCache.put(key, value);
    }

    /**
     * Unchecked cast to the caller's expected type: an absent key gives null, and a type mismatch
     * throws ClassCastException where the result is assigned.
     */
    public <M> M get(Key key) {
        return (M) keyCache.get(key);
    }
}
