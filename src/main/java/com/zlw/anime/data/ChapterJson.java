package com.zlw.anime.data;

import com.google.gson.annotations.SerializedName;
import com.zlw.anime.data.vs_pay.ChapterReadJson;

/**
 * A chapter of the chapter list; isSelect and isRecord are set by the app, not the server.
 */
public class ChapterJson {

    public int id;
    public int number;
    public String name;

    @SerializedName("is_lock")
    public boolean isLock;

    /**
     * A chapter read outside the app: its warning text and the URL it opens.
     */
    @SerializedName("open_url")
    public OpenUrl openUrl;

    /**
     * Shown before the chapter opens; null means no tip.
     */
    public ChapterReadJson.TipsJson tips;

    public boolean isSelect;
    public boolean isRecord;

    public static class OpenUrl {
        public String text;
        public String url;
    }
}
