/*
 * Pairs a comic's favourite flag with the chapter the user last read; latestChapter stays null
 * when the response omits it.
 */
package com.zlw.anime.data;

import com.google.gson.annotations.SerializedName;

/**
 * The user's state for one comic.
 */
public class ComicUserJson {

    @SerializedName("latest_chapter")
    public LatestChapter latestChapter;

    @SerializedName("is_fav")
    public boolean isFav;

    public static class LatestChapter {
        @SerializedName("chapter_id")
        public int chapterId;
        /**
         * 秒
         */
        public long time;
    }
}
