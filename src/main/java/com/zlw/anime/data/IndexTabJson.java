/*
 * A plain holder of an id, a name and an image string.
 */
package com.zlw.anime.data;

public class IndexTabJson {

    public int id;
    public String name;
    public String image;
}
