/*
 * Gson model of a chapter read response: the chapter id, a lock flag and the page images, plus
 * purchase data, tip texts and an activity banner. TipsJson and BuyDataJson are inner, non-static
 * classes, and each of their fields is filled from the matching nested JSON object.
 */
package com.zlw.anime.data.vs_pay;

import com.google.gson.annotations.SerializedName;
import com.zlw.anime.data.ChapterImageJson;
import com.zlw.anime.data.vs_active.ActiveJson;

import java.util.List;

/**
 * 章节数据
 *
 */

public class ChapterReadJson {

    public int id;

    @SerializedName("is_lock")
    public boolean isLock;

    /**
     * The buy_data key fills buyData, and the activity key fills active.
     */
    @SerializedName("buy_data")
    public BuyDataJson buyData;
    @SerializedName("activity")
    public ActiveJson active;

    public TipsJson tips;
    public List<ChapterImageJson> images;

    public class TipsJson {
        public String title;
        public String desc;
        public String button;
    }

    /**
     * Holds the user's gold, the chapter price texts, whether to show the VIP view, which VIP to
     * jump to, and the buy button text and type.
     */
    public class BuyDataJson {
        /**
         * 用户当前金币数
         */
        @SerializedName("user_gold")
        public int userGold;

        /**
         * 章节当前的金币数
         */
        @SerializedName("chapter_gold_text")
        public String chapterGoldText;

        @SerializedName("origin_gold_text")
        public String originGoldText;

        /**
         * The JSON key vip_view lands in isVipView.
         */
        @SerializedName("vip_view")
        public boolean isVipView;

        /**
         * 不同vip间跳转的vip
         */
        @SerializedName("buy_vip_index")
        public int buyVipIndex;
        @SerializedName("buy_button_text")
        public String buyButtonText;
        @SerializedName("buy_button_type")
        public String buyButtonType;
    }
}
