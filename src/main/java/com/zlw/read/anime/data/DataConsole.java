package com.zlw.read.anime.data;

import com.google.gson.reflect.TypeToken;
import com.zlw.anime.data.ChapterListJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.anime.data.ComicUserJson;
import com.zlw.anime.data.ConfigJson;
import com.zlw.anime.data.HostsJson;
import com.zlw.anime.data.vs_pay.ChapterReadJson;
import com.zlw.thttp.Api;
import com.zlw.thttp.data.Data;

import java.util.List;

/**
 * The content server's endpoints (ApiManager). The last param of a list is its page, from "0".
 */
public class DataConsole {

    // The host lists come from the built-in URL, as none are stored before them.
    public static final Api hosts = new Api(null, "/hosts", HostsJson.class);
    public static final Api config = new Api("/config/%s", ConfigJson.class);

    // comic id, then "0"
    public static final Api chapterList = new Api("/comic/%s/chapters/%s", ChapterListJson.class);
    public static final Api comicInfo = new Api("/comic/%s/info/%s", new TypeToken<List<ComicJson>>() {
    }.getType());
    // comic id, user id ("0" without a user)
    public static final Api comicUserInfo = new Api("/comic/%s/user/%s", ComicUserJson.class);
    // comic id, chapter id, auto-buy "1"/"0"
    public static final Api chapterReadApi = new Api("/chapter/%s/%s/%s", ChapterReadJson.class);

    // Lists of rows (Data): words, page
    public static final Api searchApi = new Api("/search/%s/%s", Data.class);
    // list id, page
    public static final Api LIST_BY_ID = new Api("/list/%s/%s", Data.class);
    public static final Api RECOMMEND = new Api("/recommend/%s", Data.class);
    public static final Api USER_RECOMMEND = new Api("/user_recommend/%s", Data.class);
    // sub-category id ("0" all), category id, page
    public static final Api CATEGORY = new Api("/category/%s/%s/%s", Data.class);
    public static final Api COIN_RECORDS = new Api("/coin_records/%s", Data.class);
    public static final Api PURCHASE_RECORDS = new Api("/purchase_records/%s", Data.class);
    public static final Api PURCHASED_COMICS = new Api("/purchased_comics/%s", Data.class);
    // "0" day, "1" week, then page
    public static final Api RANK = new Api("/rank/%s/%s", Data.class);
    public static final Api FEED = new Api("/feed/%s", Data.class);
}
