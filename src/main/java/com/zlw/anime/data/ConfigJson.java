/*
 * Models the app configuration response as four sections: site links, the bottom menu, the update
 * check with its redirect text, and default data with the category tree and hot keywords.
 */
package com.zlw.anime.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigJson {

    /**
     * Any section missing from the response stays null, so code reading it checks each one before
     * use.
     */
    public SystemJson system;
    public PageJson page;
    public UpdateJson update;
    public DefJson def;

    public static class SystemJson {
        /**
         * The three site URLs are plain strings, left null when a key is absent.
         */
        @SerializedName("web_site")
        public String webSite;
        @SerializedName("privacy_url")
        public String privacyUrl;
        @SerializedName("service_url")
        public String serviceUrl;
    }

    public static class PageJson {
        @SerializedName("bottom_menu")
        public List<BottomMenuJson> bottomMenu;
    }

    /**
     * page is "type", "fav", "user", or anything else for the recommend page.
     */
    public static class BottomMenuJson {
        public String page;
        public int index;
        public String name;
        public String icon;
        @SerializedName("icon_active")
        public String iconActive;
    }

    public static class UpdateJson {
        public VerifyJson verify;
    }

    /**
     * redirectType is "app", "dl" or anything else for the browser.
     */
    public static class VerifyJson {
        @SerializedName("redirect_url")
        public String redirectUrl;
        public Redirect redirect;
        @SerializedName("force_redirect")
        public boolean forceRedirect;
        @SerializedName("redirect_type")
        public String redirectType;
    }

    public static class Redirect {
        public String title;
        public String content;
    }

    public static class DefJson {
        /**
         * type holds the list of top-level categories, and each category's children hold its sub
         * categories.
         */
        public List<Category> type;
        @SerializedName("hot_keywords")
        public List<HotJson> hotKeywords;
    }

    public static class Category {
        public int id;
        public String name;
        public List<SubCategory> children;
    }

    /**
     * isChecked is the app's own selection flag.
     */
    public static class SubCategory {
        public int id;
        public String value;
        public boolean isChecked;
    }

    public static class HotJson {
        public String name;
        @SerializedName("app_url")
        public AppUrl appUrl;
    }

    public static class AppUrl {
        /**
         * This id is a string, unlike the int ids of Category and SubCategory.
         */
        public String id;
    }
}
