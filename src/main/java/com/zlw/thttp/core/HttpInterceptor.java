/*
 * Supplies OkHttp parts for an HTTP client: a disk cache, an interceptor that rewrites caching
 * headers depending on connectivity, one that appends common device and app fields to POST bodies
 * and adds user and token headers, and one that swaps a request's base address according to a
 * url_type header. The static userId, token and deviceId fields are shared state that
 * paramsInterceptor reads on each request, so values set on them apply to every request made
 * afterwards. urlTypeInterceptor gets its replacement address through resolveSyncUrl, which
 * queries the URL store held by HttpManager.
 */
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

    /**
     * Read by paramsInterceptor on each request; when null or empty, no user header is added.
     */
    public static String userId;
    /**
     * Read by paramsInterceptor on each request; when null or empty, no token header is added.
     */
    public static String token;
    /**
     * Sent as the device_id field in form and multipart POST bodies; when null or empty, the field
     * is left out.
     */
    public static String deviceId;

    /**
     * Builds an interceptor that rewrites the caching headers on every response, with one policy
     * when NetworkUtils.isConnected() is true and a cache-only policy otherwise.
     */
    public static Interceptor createCacheInterceptor() {
        return chain -> {
            Request request = chain.request();
            if (NetworkUtils.isConnected()) {
                // With a connection, the request goes out unchanged and only the response headers
                // are rewritten, so the response carries max-age=300 whatever the server sent.
                Response originalResponse = chain.proceed(request);
                Log.e("HttpCache", "300s load cahe:" + request.headers().toString());
                //read from cache for 300 s
                int maxAge = 5 * 60;
                Response.Builder builder = originalResponse.newBuilder();
                builder.removeHeader("Pragma");
                builder.removeHeader("Cache-Control");
                builder.header("Cache-Control",
                        "public, max-age=" + maxAge);
                return builder.build();
            } else {
                Log.e("HttpCache", " no network load cahe");
                Request.Builder requestBuilder = request.newBuilder();
                // Offline, FORCE_CACHE makes OkHttp answer from the cache alone; when nothing
                // usable is cached, OkHttp returns a 504 response instead of using the network.
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
                Response originalResponse = chain.proceed(requestBuilder.build());


                // 60*60*24*3 = 259200 seconds, so cached entries up to three days stale are
                // accepted.
                int maxStale = 60 * 60 * 24 * 3;
                final Response.Builder builder = originalResponse.newBuilder();
                builder.removeHeader("Pragma");
                builder.removeHeader("Cache-Control");
                builder.header("Cache-Control",
                        "public, only-if-cached, max-stale=" + maxStale);
                return builder.build();
            }
        };
    }

    public static Cache createCache(Context context) {
        Cache cache = null;
        try {
            // 314572800 bytes is 300 × 1024 × 1024. If the constructor throws, the trace is
            // printed and null is returned, so callers must handle a null cache.
            cache = new Cache(new File(context.getCacheDir(), "http_cache"), 314572800); // 300 Mb
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    public static Interceptor paramsInterceptor = chain -> {
        Request request = chain.request();
        String method = request.method();
        // Only POST bodies get the common fields, but requests of every method still reach the
        // header step below.
        if (method.equals("POST")) {
            if (request.body() instanceof FormBody) {
                FormBody.Builder builder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                // The original fields are copied first, still encoded, and the common fields are
                // appended after them. A field the caller already sent under one of these names
                // therefore appears twice.
                for (int i = 0; i < formBody.size(); i++) {
                    builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
                //添加公共参数 如设备标识 或者不同渠道标志
                if (!TextUtils.isEmpty(deviceId)) {
                    builder.addEncoded("device_id", deviceId);
                }
                builder.addEncoded("ver", "1.5");//版本
                builder.addEncoded("phone_os", HttpConst.getPlatform());
                builder.addEncoded("phone_osver", HttpConst.getSdkVersion());//系统版本
                builder.addEncoded("phone_version", HttpConst.getVersionName());
                builder.addEncoded("phone_vercode", HttpConst.getVersionCode());
                builder.addEncoded("phone_brand", HttpConst.getBrand());
                builder.addEncoded("phone_device", HttpConst.getModel());
                builder.addEncoded("phone_serial", HttpConst.getSerial());
                builder.addEncoded("phone_network_state", HttpConst.getNetworkType());//网络状态
                builder.addEncoded("loc_type", "channel");
                builder.addEncoded("loc_id", "4");

                //语言
                builder.addEncoded("lang", HttpConst.getLanguage().toLowerCase());

                //时间戳
                builder.addEncoded("timestamp", String.valueOf(System.currentTimeMillis()));
                formBody = builder.build();
                // The rebuilt body goes into a new request. Because it is still a FormBody, the
                // multipart check below does not match it.
                request = request.newBuilder().post(formBody).build();
            }

            if (request.body() instanceof MultipartBody) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                // The copy is always typed multipart/form-data, whatever type the original body
                // had. The original parts are reused as they are.
                builder.setType(MultipartBody.FORM);
                MultipartBody multipartBody = (MultipartBody) request.body();
                for (int i = 0; i < multipartBody.size(); i++) {
                    builder.addPart(multipartBody.part(i));
                }
                //添加公共参数 如设备标识 或者不同渠道标志
                if (!TextUtils.isEmpty(deviceId)) {
                    builder.addFormDataPart("device_id", deviceId);
                }
                builder.addFormDataPart("ver", "1.5");//版本
                builder.addFormDataPart("phone_os", HttpConst.getPlatform());
                builder.addFormDataPart("phone_osver", HttpConst.getSdkVersion());//系统版本
                builder.addFormDataPart("phone_version", HttpConst.getVersionName());
                builder.addFormDataPart("phone_vercode", HttpConst.getVersionCode());
                builder.addFormDataPart("phone_brand", HttpConst.getBrand());
                builder.addFormDataPart("phone_device", HttpConst.getModel());
                builder.addFormDataPart("phone_serial", HttpConst.getSerial());
                builder.addFormDataPart("phone_network_state", HttpConst.getNetworkType());//网络状态
                builder.addFormDataPart("loc_type", "channel");
                builder.addFormDataPart("loc_id", "4");

                //语言
                builder.addFormDataPart("lang", HttpConst.getLanguage().toLowerCase());

                //时间戳
                builder.addFormDataPart("timestamp", String.valueOf(System.currentTimeMillis()));
                multipartBody = builder.build();
                request = request.newBuilder().post(multipartBody).build();
            }
        }

        Request.Builder builder = request.newBuilder();
        builder.url(request.url());
        // addHeader appends, so a user or token header already on the request is kept and a second
        // one is added.
        if (!TextUtils.isEmpty(userId)) {
            builder.addHeader("user", String.valueOf(userId));
        }
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", String.valueOf(token));
        }
        LogUtils.a(request.url().toString());
        return chain.proceed(builder.build());
    };

    public static Interceptor urlTypeInterceptor;

    static {
        // 按请求头 url_type 替换请求的 scheme、host 和 port
        urlTypeInterceptor = chain -> {
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            String urlType = null;
            // Only the first url_type value is used. The header is removed from the builder, so it
            // is dropped only when the address is actually swapped.
            List<String> urlTypeList = request.headers("url_type");
            if (urlTypeList != null && urlTypeList.size() > 0) {
                builder.removeHeader("url_type");
                urlType = urlTypeList.get(0);
            }
            String newUrl = null;
            if (urlType != null) {
                newUrl = resolveSyncUrl(urlType);
                if (TextUtils.isEmpty(newUrl)) {
                    // With no stored address, the original request goes on unchanged, url_type
                    // header included.
                    return chain.proceed(request);
                } else {
                    HttpUrl hostUrl = HttpUrl.parse(newUrl);
                    final HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                    urlBuilder.scheme(hostUrl.scheme());
                    urlBuilder.host(hostUrl.host());
                    urlBuilder.port(hostUrl.port());
                    builder.url(urlBuilder.build());
                    return chain.proceed(builder.build());
                }
            }
            return chain.proceed(request);
        };
    }

    /**
     * Returns the first entry of the stored URLs for the given type, or null while none is stored.
     */
    public static String resolveSyncUrl(String type) {
        // The lookup is a direct call on the thread running the interceptor chain, and it is
        // repeated for every request that carries a url_type header.
        List<String> urls = HttpManager.getInstance()
                .getUrlDao()
                .syncGetUrls(type);
        return urls.isEmpty() ? null : urls.get(0);
    }
}
