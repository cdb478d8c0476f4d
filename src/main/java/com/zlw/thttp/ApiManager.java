package com.zlw.thttp;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zlw.thttp.cache.CacheManger;
import com.zlw.thttp.core.Http;
import com.zlw.thttp.core.HttpException;
import com.zlw.thttp.data.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Requests to the content server: a GET of the Api's path on the first stored URL of its host
 * type, answered as {code, msg, data}; the stream emits the data parsed into the Api's type, and
 * a code other than 1 fails with HttpException(msg).
 */
public class ApiManager {

    /**
     * Joins the parts of a key, so cancelAll(key) also reaches the keys that go on after key.
     */
    public static final String SEP = "/";

    /**
     * The cache policy of HttpInterceptor.createCacheInterceptor: a kept answer is
     * fresh for 300 s; while the server can't be reached, one serves for up to 3 days more.
     */
    public static final long MAX_AGE = 5 * 60 * 1000L;
    public static final long MAX_STALE = 60 * 60 * 24 * 3 * 1000L;

    public static final Map<Disposable, String> running = new ConcurrentHashMap<>();
    public static OkHttpClient client;

    public static Observable<Object> request(Api api, Object... params) {
        return request(0, api, null, params);
    }

    public static Observable<Object> request(Api api, Consumer<Throwable> onError, Object... params) {
        return request(0, api, onError, params);
    }

    /**
     * Type 0 answers from the cache while it holds a fresh answer; other types ask the network first
     * and fall back on the kept answer when it can't be reached. What the network answers is kept
     * for both. onError is called with any failure, which the stream
     * signals too. The request runs under buildKey(type, params) until it ends or is cancelled.
     */
    public static Observable<Object> request(int type, Api api, Consumer<Throwable> onError, Object... params) {
        String cacheKey = buildCacheKey(type, api.path, params);
        String key = buildKey(type, strings(params));
        Observable<Object> call = Observable.fromCallable(() -> {
            String body = type == 0 ? CacheManger.instance.get(cacheKey, MAX_AGE) : null;
            if (body != null) {
                return parse(api, body);
            }
            String base = api.host == null ? HttpConst.getBaseUrl(null) : HttpManager.fetchUrl(api.host).blockingFirst();
            Object[] segments = strings(params);
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLEncoder.encode((String) segments[i], "UTF-8");
            }
            Request request = new Request.Builder().url(HttpUrl.get(base).resolve(String.format(api.path, segments)))
                    .cacheControl(CacheControl.FORCE_NETWORK).build();
            try (okhttp3.Response response = client().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException(response.code() + " " + response.message());
                }
                body = response.body().string();
            } catch (IOException e) {
                body = CacheManger.instance.get(cacheKey, MAX_AGE + MAX_STALE);
                if (body == null) {
                    throw e;
                }
                return parse(api, body);
            }
            Object data = parse(api, body);
            CacheManger.instance.put(cacheKey, body);
            return data;
        }).subscribeOn(Schedulers.io()).doOnError(e -> {
            if (onError != null) {
                onError.accept(e);
            }
        });
        return Observable.defer(() -> {
            Disposable[] self = new Disposable[1];
            return call.doOnSubscribe(d -> running.put(self[0] = d, key)).doFinally(() -> running.remove(self[0]));
        });
    }

    public static Object parse(Api api, String body) throws HttpException {
        Response<JsonElement> response = GsonUtils.getGson().fromJson(body, new TypeToken<Response<JsonElement>>() {
        }.getType());
        return GsonUtils.getGson().fromJson(Http.handleResult(response), api.type);
    }

    /**
     * The HTTP layer's client without its HTTP cache: type 0 has its own, other types must not
     * get a stored answer.
     */
    public static OkHttpClient client() {
        if (client == null) {
            client = HttpManager.getInstance().setting.getClient().newBuilder().cache(null).build();
        }
        return client;
    }

    public static String[] strings(Object... params) {
        String[] strings = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            strings[i] = String.valueOf(params[i]);
        }
        return strings;
    }

    /**
     * Params are compared as strings, so 0 and "0" give the same key. Answers are kept per
     * language: after a switch the server is asked again.
     */
    public static String buildCacheKey(int type, String path, Object... params) {
        return buildKey(type, HttpConst.getLanguage(), path) + (params.length > 0 ? SEP + String.join(SEP, strings(params)) : "");
    }

    public static String buildKey(int type, String... parts) {
        return parts.length > 0 ? type + SEP + String.join(SEP, parts) : String.valueOf(type);
    }

    public static void clearCache(String key) {
        CacheManger.instance.remove(key);
    }

    /**
     * Cancels the requests running under key or under a key that starts with key and SEP; they
     * emit nothing more.
     */
    public static void cancelAll(String key) {
        for (Map.Entry<Disposable, String> entry : running.entrySet()) {
            if (entry.getValue().equals(key) || entry.getValue().startsWith(key + SEP)) {
                running.remove(entry.getKey());
                entry.getKey().dispose();
            }
        }
    }
}
