/*
 * Holds one purchase row, with the amount already formatted as text in moneyText rather than as a
 * number.
 */
package com.zlw.anime.data.vs_pay;

import com.google.gson.annotations.SerializedName;

/**
 * 购买记录
 */
public class PayOrderJson {

    @SerializedName("order_id")
    public String orderId;

    public String title;

    @SerializedName("money_text")
    public String moneyText;

    public String status;
    public long time;
}
