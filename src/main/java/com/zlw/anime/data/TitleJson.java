package com.zlw.anime.data;

/**
 * A section title; id names the list that "more" opens.
 */
public class TitleJson {

    public String id;
    public String title;
}
