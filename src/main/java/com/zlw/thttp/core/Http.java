package com.zlw.thttp.core;

import com.zlw.thttp.GsonUtils;
import com.zlw.thttp.IHttpSetting;
import com.zlw.thttp.data.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit service of the API interface T, on the base URL of its host type.
 */
public class Http<T> {

    public T service;

    public void init(Class<T> clazz, IHttpSetting setting, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(setting.getClient())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(clazz);
    }

    /**
     * The data of a successful answer (code 1); any other code throws its message.
     */
    public static <R> R handleResult(Response<R> response) throws HttpException {
        if (response.code != 1) {
            throw new HttpException(response.msg);
        }
        return response.data;
    }
}
