package com.zlw.anime.data.vs_pay;

/**
 * @desc 订单数据
 */

public class OrderJson {

    /**
     * 订单id
     */
    public String order_id;
}
