/*
 * Pairs a title with a URL, both plain strings.
 */
package com.zlw.anime.data.vs1;

public class WebUrlJson {

    public String title;
    public String url;
}
