/*
 * Holds one chapter page's size, index and source URL, and maps the page to files under external
 * storage. The downloaded page lives at colourmic/comic/comicId/chapterId/index.bm, and the cache
 * entry at colourmic/cache/... has no extension.
 */
package com.zlw.anime.data;

import android.os.Environment;

import java.io.File;

public class ChapterImageJson {
    public int width;
    public int height;
    public int index;
    public String url;
    public String path;
    public int size;
    /**
     * The file name comes only from index, so two images with the same index in one chapter map to
     * the same file.
     */
    public File file(int comicId, int chapterId) {
        return new File(Environment.getExternalStorageDirectory().getPath()
                + "/colourmic/comic/" + comicId + "/" + chapterId + "/" + index + ".bm");
    }
    public boolean isFileExist(int comicId, int chapterId) {
        File file = file(comicId, chapterId);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the cache tree without the .bm suffix, so it tests a different file than isFileExist.
     */
    public boolean isCacheExist(int comicId, int chapterId) {
        String path = Environment.getExternalStorageDirectory().getPath()
                + "/colourmic/cache/" + comicId + "/" + chapterId + "/" + index;
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
