/*
 * Adds the typed payload to the server's code and msg.
 */
package com.zlw.thttp.data;

public class Response<T> extends Code {

    public T data;
}
