package com.zlw.base.ui.utils;

import com.blankj.utilcode.util.FileIOUtils;

/**
 * Reads and writes a small text file; a file that can't be read gives null.
 */
public class ZFile {

    public static String readFile(String path) {
        return FileIOUtils.readFile2String(path);
    }

    public static void writeFile(String path, String content) {
        FileIOUtils.writeFileFromString(path, content);
    }
}
