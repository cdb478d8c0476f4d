/*
 * Holds the single flag read from the app_is_verify key.
 */
package com.zlw.anime.data.vs_vip;

import com.google.gson.annotations.SerializedName;

public class AppVerifyJson {

    @SerializedName("app_is_verify")
    public boolean appIsVerify;
}
