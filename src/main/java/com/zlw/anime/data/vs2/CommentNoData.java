package com.zlw.anime.data.vs2;

/**
 * The end row of a list (no data / no more data).
 */
public class CommentNoData {

    public String text;
}
