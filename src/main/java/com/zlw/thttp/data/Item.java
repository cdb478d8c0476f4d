package com.zlw.thttp.data;

import com.google.gson.JsonElement;

/**
 * One list row: its style id picks the row and the type its data is parsed into; weight is its
 * span out of 12.
 */
public class Item {

    public int         style;
    public int         weight;
    public JsonElement data;
}
