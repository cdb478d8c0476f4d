/*
 * Activity banner made of an image and the target_url destination.
 */
package com.zlw.anime.data.vs_active;

import com.google.gson.annotations.SerializedName;

public class ActiveJson {
    @SerializedName("target_url")
    public String url;
    public String image;
}
