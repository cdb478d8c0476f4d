package com.zlw.anime.data;

import com.google.gson.annotations.SerializedName;

/**
 * A banner: its image opens the comic comicId.
 */
public class AdvertJson {

    public String title;
    public String image;

    @SerializedName("comic_id")
    public int comicId;
}
