package com.zlw.thttp.data;

/**
 * The server's answer: code 1 is success, msg says why not.
 */
public class Code {

    public int    code;
    public String msg;
}
