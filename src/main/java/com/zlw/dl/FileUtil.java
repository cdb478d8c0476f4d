package com.zlw.dl;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's download folder: init() makes it, path names it with a closing slash.
 */
public class FileUtil {

    public static String path;

    public static void init() {
        File dir = new File(Utils.getApp().getExternalFilesDir(null), "download");
        dir.mkdirs();
        path = dir.getPath() + "/";
    }
}
