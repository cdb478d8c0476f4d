/*
 * Describes one comic as the server sends it, with a readMode bit mask that the three isSupport
 * methods test one bit each.
 */
package com.zlw.anime.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComicJson {

    public int id;
    public String name;

    @SerializedName("image_path")
    public String imagePath;

    public String author;
    public String des;
    public String uploader;
    public String status;
    public List<String> type;
    public List<String> preview;
    public ShareJson share;

    /**
     * The reading modes the comic allows, as bits of the reader's mode values: 1 scroll, 2 page,
     * 4 normal.
     */
    @SerializedName("read_mode")
    public int readMode;

    public boolean isSupportScrollMode() {
        // The tests are independent, so readMode 5 (1 + 4) supports scroll and normal but not
        // page, and 0 supports none.
        return (readMode & 1) != 0;
    }

    public boolean isSupportPageMode() {
        return (readMode & 2) != 0;
    }

    public boolean isSupportNormalMode() {
        return (readMode & 4) != 0;
    }

    public static class ShareJson {
        public String desc;
    }
}
