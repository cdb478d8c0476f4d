/*
 * Supplies the OkHttpClient that Retrofit services and direct requests are built on.
 */
package com.zlw.thttp;

import okhttp3.OkHttpClient;

public interface IHttpSetting {

    OkHttpClient getClient();
}
