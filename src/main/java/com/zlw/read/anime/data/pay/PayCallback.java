package com.zlw.read.anime.data.pay;

/**
 * Result of a step of PayInfo: code 1 on success, otherwise 0 with the message to show.
 */
public interface PayCallback {
    void onResult(int code, String message);
}
