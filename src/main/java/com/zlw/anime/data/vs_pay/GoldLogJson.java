package com.zlw.anime.data.vs_pay;

/**
 * 金币记录: gold is signed, negative when spent.
 */
public class GoldLogJson {

    public String title;
    public int gold;
    public long time;
}
