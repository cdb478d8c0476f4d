/*
 * Gson model of the VIP purchase page: a block flag, the expiry time, discount days, payment text
 * and four VipJson tiers (rmvip, allvip, scyvip and vip). Each tier holds an icon, a title,
 * remaining days, description and button texts, and a list of VipItemJson offers. VipItemJson is
 * static and is also used by OnceVipJson, while VipJson is an inner class.
 */
package com.zlw.anime.data.vs_vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipConfigJson {

    /**
     * 是否禁用
     */
    public int block;

    /**
     * vip到期的时间
     */
    @SerializedName("vip_end_time")
    public long vipEndTime;

    /**
     * vip到期天数的时间
     */
    @SerializedName("discount_diff_days")
    public long discountDiffDays;

    @SerializedName("pay_description")
    public String payDescription;

    /**
     * rmvip引导
     */
    public VipJson rmvip;

    /**
     * Only allvip is renamed; rmvip, scyvip and vip rely on the field name matching the JSON key.
     */
    @SerializedName("allvip")
    public VipJson allVip;

    /**
     * scy vip json
     */
    public VipJson scyvip;

    /**
     * 普通的vip
     */
    public VipJson vip;
    /**
     * The top-level text_vip_desc is separate from the one each VipJson tier carries.
     */
    @SerializedName("text_vip_desc")
    public String textVipDesc;

    public static class VipItemJson {
        @SerializedName("money_text")
        public String moneyText;

        public String money;

        @SerializedName("month_text")
        public String monthText;

        @SerializedName("original_money_text")
        public String originalMoneyText;

        public int days;

        @SerializedName("extra_text")
        public String extraText;

        @SerializedName("item_id")
        public String itemId;

    }

    public class VipJson {

        public String icon;

        public int block;

        public String title;

        @SerializedName("vip_surplus_day")
        public int vipSurplusDay;

        @SerializedName("text_vip_desc")
        public String textVipDesc;

        /**
         * The JSON key deadline_text lands in textVipDescDay, whose name does not follow the key.
         */
        @SerializedName("deadline_text")
        public String textVipDescDay;

        @SerializedName("text_button")
        public String textButton;

        public List<VipItemJson> items;
    }
}
