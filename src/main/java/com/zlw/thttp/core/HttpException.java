package com.zlw.thttp.core;

/**
 * A server answer whose code is not 1; the message is the server's msg ("token_error" signs out).
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
