package com.zlw.thttp.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zlw.thttp.HttpConst;
import com.zlw.thttp.HttpManager;

import java.io.File;
import java.util.List;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor {

    public static String userId;
    public static String token;
    public static String deviceId;

    /**
     * Builds an interceptor that rewrites the caching headers on every response, with one policy
     * when NetworkUtils.c() is true and a cache-only policy otherwise.
     */
    public static Interceptor createCacheInterceptor() {
        Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = chain -> {
            Request request = chain.d();
            if (NetworkUtils.c()) {
                Response originalResponse = chain.a(request);
                Log.e("HttpCache", "300s load cahe:" + request.b().toString());
                //read from cache for 300 s
                int maxAge = 5 * 60;
                Response.Builder builder = originalResponse.w();
                builder.b("Pragma");
                builder.b("Cache-Control");
                // The value public, max-age=300 (5 * 60 seconds) lets a stored copy be reused as
                // fresh for five minutes.
                builder.b("Cache-Control",
                        "public, max-age=" + maxAge);
                return builder.a();
            } else {
                Log.e("HttpCache", " no network load cahe");
                Request.Builder requestBuilder = request.f();
                requestBuilder.a(CacheControl.n);
                Response originalResponse = chain.a(requestBuilder.a());


                // 60 * 60 * 24 * 3 = 259200 seconds, so only-if-cached accepts a stored copy up to
                // three days past its expiry.
                int maxStale = 60 * 60 * 24 * 3;
                final Response.Builder builder = originalResponse.w();
                builder.b("Pragma");
                builder.b("Cache-Control");
                builder.b("Cache-Control",
                        "public, only-if-cached, max-stale=" + maxStale);
                return builder.a();
            }
        };
        return REWRITE_CACHE_CONTROL_INTERCEPTOR;
    }

    /**
     * Allows up to 314572800 bytes (300 * 1024 * 1024) in the http_cache folder under the app
     * cache dir. Returns null if construction throws, so callers must handle a missing cache.
     */
    public static Cache createCache(Context context) {
        Cache cache = null;
        try {
            cache = new Cache(new File(context.getCacheDir(), "http_cache"), 314572800); // 300 Mb
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    /**
     * Adds common fields only to POST requests whose body is a FormBody or MultipartBody. Other
     * requests keep their body and only get the user and token headers.
     */
    public static Interceptor paramsInterceptor = chain -> {
        Request request = chain.d();
        String method = request.e();
        if (method.equals("POST")) {
            if (request.a() instanceof FormBody) {
                // The original fields are copied first, in order, and the common fields follow
                // them.
                FormBody.Builder builder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.a();
                for (int i = 0; i < formBody.c(); i++) {
                    builder.b(formBody.a(i), formBody.b(i));
                }
                //添加公共参数 如设备标识 或者不同渠道标志
                if (!TextUtils.isEmpty(deviceId)) {
                    // device_id is left out while deviceId is null or empty.
                    builder.b("device_id", deviceId);
                }
                builder.b("ver", "1.5");//版本
                builder.b("phone_os", HttpConst.e());
                builder.b("phone_osver", HttpConst.f());//系统版本
                builder.b("phone_version", HttpConst.i());
                builder.b("phone_vercode", HttpConst.h());
                builder.b("phone_brand", HttpConst.c());
                builder.b("phone_device", HttpConst.d());
                builder.b("phone_serial", HttpConst.g());
                builder.b("phone_network_state", HttpConst.b());//网络状态
                builder.b("loc_type", "channel");
                builder.b("loc_id", "4");

                //语言
                builder.b("lang", HttpConst.a().toLowerCase());

                //时间戳
                builder.b("timestamp", String.valueOf(System.currentTimeMillis()));
                formBody = builder.a();
                request = request.f().a(formBody).a();
            }

            // A MultipartBody gets the same common fields, added as parts after the original
            // parts.
            if (request.a() instanceof MultipartBody) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.a(MultipartBody.f);
                MultipartBody multipartBody = (MultipartBody) request.a();
                for (int i = 0; i < multipartBody.c(); i++) {
                    builder.a(multipartBody.a(i));
                }
                //添加公共参数 如设备标识 或者不同渠道标志
                if (!TextUtils.isEmpty(deviceId)) {
                    builder.a("device_id", deviceId);
                }
                builder.a("ver", "1.5");//版本
                builder.a("phone_os", HttpConst.e());
                builder.a("phone_osver", HttpConst.f());//系统版本
                builder.a("phone_version", HttpConst.i());
                builder.a("phone_vercode", HttpConst.h());
                builder.a("phone_brand", HttpConst.c());
                builder.a("phone_device", HttpConst.d());
                builder.a("phone_serial", HttpConst.g());
                builder.a("phone_network_state", HttpConst.b());//网络状态
                builder.a("loc_type", "channel");
                builder.a("loc_id", "4");

                //语言
                builder.a("lang", HttpConst.a().toLowerCase());

                //时间戳
                builder.a("timestamp", String.valueOf(System.currentTimeMillis()));
                multipartBody = builder.a();
                request = request.f().a(multipartBody).a();
            }
        }

        Request.Builder builder = request.f();
        builder.a(request.g());
        // userId and token are read on every request, so setting the static fields affects the
        // next call. Empty values send no header.
        if (!TextUtils.isEmpty(userId)) {
            builder.a("user", String.valueOf(userId));
        }
        if (!TextUtils.isEmpty(token)) {
            builder.a("token", String.valueOf(token));
        }
        LogUtils.a(request.g().toString());
        return chain.a(builder.a());
    };

    static {
        // 按请求头 url_type 替换请求的 scheme、host 和 port
        Interceptor interceptor = chain -> {
            Request request = chain.d();
            HttpUrl httpUrl = request.g();
            Request.Builder builder = request.f();
            String urlType = null;
            List<String> urlTypeList = request.b("url_type");
            if (urlTypeList != null && urlTypeList.size() > 0) {
                builder.a("url_type");
                urlType = urlTypeList.get(0);
            }
            String newUrl = null;
            if (urlType != null) {
                newUrl = resolveSyncUrl(urlType);
                if (TextUtils.isEmpty(newUrl)) {
                    return chain.a(request);
                } else {
                    HttpUrl newUrl2 = HttpUrl.d(newUrl);
                    final HttpUrl.Builder urlBuilder = httpUrl.i();
                    urlBuilder.f(newUrl2.n());
                    urlBuilder.b(newUrl2.g());
                    urlBuilder.a(newUrl2.k());
                    builder.a(urlBuilder.a());
                    return chain.a(builder.a());
                }
            }
            return chain.a(request);
        };
    }

    /**
     * Returns the first entry of the stored URLs for the given type.
     */
    public static String resolveSyncUrl(String type) {
        String url = (String) HttpManager.getInstance()
                .getUrlDao()
                .syncGetUrls(type)
                .get(0);
        return url;
    }
}
