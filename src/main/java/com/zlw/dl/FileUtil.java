package com.zlw.dl;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on external storage: comic/ holds the downloaded pages, cache/ the rest.
 */
public class FileUtil {

    public static String path;

    public static void init() {
        path = Environment.getExternalStorageDirectory().getPath() + "/colourmic/";
        new File(path + "comic/").mkdirs();
        new File(path + "cache/").mkdirs();
    }
}
