package com.zlw.anime.data;

import com.google.gson.annotations.SerializedName;

/**
 * A comic on the user's shelf (favourites or history) with the last chapter read.
 */
public class ComicFavJson {

    public int id;
    public String name;

    @SerializedName("image_path")
    public String imagePath;

    @SerializedName("chapter_id")
    public int chapterId;

    @SerializedName("chapter_name")
    public String chapterName;
}
