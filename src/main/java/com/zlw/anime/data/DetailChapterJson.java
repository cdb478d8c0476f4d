/*
 * Wraps one chapter with a selected flag for toggling in a chapter list.
 */
package com.zlw.anime.data;

public class DetailChapterJson {

    public ChapterJson chapterJson;
    /**
     * 是否选中
     */
    public boolean isToggle;
}
