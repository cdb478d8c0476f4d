/*
 * Wraps a list of comics as one response body.
 */
package com.zlw.anime.data.vs1;

import com.zlw.anime.data.ComicJson;

import java.util.List;

public class ListComic {

    public List<ComicJson> comics;
}
