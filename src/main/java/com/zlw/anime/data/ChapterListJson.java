/*
 * Holds a chapter list as the items array of a response.
 */
package com.zlw.anime.data;

import java.util.List;

public class ChapterListJson {

    public List<ChapterJson> items;
}
