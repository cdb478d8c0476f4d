/*
 * A holder with one name string and no behaviour.
 */
package com.zlw.anime.data;

public class TestObject {

    public String name;
}
