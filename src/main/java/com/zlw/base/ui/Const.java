/*
 * A global debug switch; false unless some code sets it.
 */
package com.zlw.base.ui;

public class Const {

    public static boolean DEBUG = false;
}
