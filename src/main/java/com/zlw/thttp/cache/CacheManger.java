package com.zlw.thttp.cache;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Set up by HttpManager.init; while it is null the process has lost its init and starts again.
 * Keeps the server's answers by key, one file each under the app's cache dir.
 */
public class CacheManger {

    public static CacheManger instance;

    public File dir;

    public static void init() {
        if (instance == null) {
            instance = new CacheManger();
            instance.dir = new File(Utils.getApp().getCacheDir(), "api_cache");
        }
    }

    public File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String get(String key) {
        File file = file(key);
        return file.isFile() ? FileIOUtils.readFile2String(file) : null;
    }

    /** The answer kept under key, if it was kept no longer than maxAge ms ago. */
    public String get(String key, long maxAge) {
        File file = file(key);
        return System.currentTimeMillis() - file.lastModified() <= maxAge ? get(key) : null;
    }

    public void put(String key, String value) {
        FileIOUtils.writeFileFromString(file(key), value);
    }

    public void remove(String key) {
        file(key).delete();
    }
}
