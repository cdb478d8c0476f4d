/*
 * One Gson with default settings, shared by every caller of getGson.
 */
package com.zlw.thttp;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
