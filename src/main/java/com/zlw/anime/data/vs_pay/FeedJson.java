package com.zlw.anime.data.vs_pay;

/**
 * 反馈: the user's message (style 302) or the reply to it (style 303).
 */
public class FeedJson {

    public String content;
    public long time;
}
