/*
 * Gson model of the gold top-up config: purchased, daily free and total gold, a paid flag,
 * description texts and the list of purchasable items. The class and PayItemJson both implement
 * Serializable with a fixed serialVersionUID, so the whole object graph reachable through items
 * can be Java-serialized.
 */
package com.zlw.anime.data.vs_pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p>支付数据</p>
 */
public class PayConfigJson implements Serializable {

    public static final long serialVersionUID = 1L;

    public int purchase_gold;

    /**
     * 当前的日常得到的金币
     */
    public int free_gold;

    /**
     * 当前的所有金币
     */
    public int user_gold;

    public boolean user_has_pay;

    @SerializedName("pay_desc")
    public String payDesc;

    @SerializedName("gold_desc")
    public String goldDesc;

    /**
     * 支付数据
     */
    public List<PayItemJson> items;

    public static class PayItemJson implements Serializable {
        public int money;

        @SerializedName("money_text")
        public String moneyText;
        public int gold;

        @SerializedName("item_id")
        public String itemId;

        public String desc;

        @SerializedName("gift_text")
        public String giftText;

        /**
         * 额外的点
         */
        @SerializedName("extra_text")
        public String extraText;

        /**
         * The mapping runs the other way from the rest: the JSON key isPay fills the field is_pay.
         */
        @SerializedName("isPay")
        public boolean is_pay;
    }
}
