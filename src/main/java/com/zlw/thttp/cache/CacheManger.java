package com.zlw.thttp.cache;

/**
 * Set up by HttpManager.init; while it is null the process has lost its init and starts again.
 */
public class CacheManger {

    public static CacheManger instance;

    public static void init() {
        if (instance == null) {
            instance = new CacheManger();
        }
    }
}
