/*
 * Gson model of a promotion detail: a countdown, images, buy text, a canBuy flag and one
 * purchasable Goods item. The nested static classes are filled from the countdown, buy_text and
 * item JSON objects, and snake_case keys map onto camelCase fields.
 */
package com.zlw.anime.data.vs_active;

import com.google.gson.annotations.SerializedName;

public class ActiveDetailJson {

    public CountdownJson countdown;

    @SerializedName("discount_img_url")
    public String discountImgUrl;

    @SerializedName("buy_text")
    public BuyText buyText;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("can_buy")
    public boolean canBuy;

    public Goods item;

    public static class CountdownJson {

        /**
         * Kept as a long, next to the text shown with it.
         */
        public long seconds;
        public String text;
    }

    public static class BuyText {
        public int count;
        public String desc;
    }

    public static class Goods {

        /**
         * 月
         */
        @SerializedName("month_text")
        public String monthText;

        @SerializedName("money_text")
        public String moneyText;

        /**
         * Unlike PayItemJson.money, which is an int, money here is kept as a String, as in
         * VipItemJson.
         */
        public String money;

        @SerializedName("original_money_text")
        public String originalMoneyText;

        @SerializedName("item_id")
        public String itemId;
    }
}
