package com.zlw.thttp.data;

import java.util.List;

/**
 * A page of list rows.
 */
public class Data {

    public List<Item> list;
}
