/*
 * Holds the app-wide networking state: a Room database of host URLs for each type, a cache of Http
 * clients keyed by type name, and the OkHttp and Picasso setup built on them. init must run first,
 * since it stores the context, creates the DAOs and the client setting, and then starts a
 * reachability check of each type's first URL. A failed check leads to retryPing, which records
 * errors and checks again until the type's URL count is passed. fetchHttp resolves a base URL for
 * a class from the database and returns a cached or new Http bound to it. saveUrlLists replaces
 * all stored types and URLs.
 */
package com.zlw.thttp;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.Room;

import com.blankj.utilcode.util.NetworkUtils;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zlw.base.ui.Const;
import com.zlw.thttp.cache.CacheManger;
import com.zlw.thttp.core.Http;
import com.zlw.thttp.core.HttpInterceptor;
import com.zlw.thttp.core.HttpsPicasso;
import com.zlw.thttp.core.HttpsUtils;
import com.zlw.thttp.core.RxUtils;
import com.zlw.thttp.db.MoreUrl;
import com.zlw.thttp.db.TDatabase;
import com.zlw.thttp.db.TypeInfo;
import com.zlw.thttp.db.TypeInfoDao;
import com.zlw.thttp.db.UrlDao;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import okio.Buffer;

import unnamed.CheckReachableFunction;
import unnamed.ResolveIpFunction;

public class HttpManager {

  /**
   * Creates the shared instance and an empty Http cache together on the first call; later calls
   * return the same object.
   */
  public static HttpManager getInstance() {
    if (instance == null) {
      instance = new HttpManager();
      instances = new HashMap<>();
    }
    return instance;
  }

  public void init(Context context) {
    this.context = context;
    CacheManger.init();
    // The setting builds a new OkHttpClient with no extra interceptors each time getClient runs,
    // using the context stored just above.
    setting = () -> createClient(context, null, null);
    // The database is built only while a DAO is missing, so repeated init calls reuse the existing
    // http_db database.
    if (urlDao == null || typeInfoDao == null) {
      database = Room.databaseBuilder(context.getApplicationContext(), TDatabase.class, "http_db").build();
      typeInfoDao = database.typeInfoDao();
      urlDao = database.urlDao();
    }

    pingAllHosts();
  }

  @SuppressLint("CheckResult")
  public void pingAllHosts() {
    // Only the first URL of each stored TypeInfo is checked. A type with no URLs makes urls.get(0)
    // throw, which ends the whole stream in the error consumer.
    getTypeInfoDao().getAllTypeInfos()
      .toObservable()
      .flatMap(Observable::fromIterable)
      //配置信息转化为url
      .flatMap(typeInfo -> getUrlDao().asyncGetUrls(typeInfo.typeName)
        .toObservable()
        .map(urls -> new UrlInfo(typeInfo, urls.get(0))))
      .map(ResolveIpFunction.INSTANCE)
      .compose(RxUtils.applySchedulers())
      .subscribe((Consumer<UrlInfo>) urlInfo -> {
        if (!urlInfo.reachable) {
          logPingError(urlInfo.url);
          // tempIndex starts the retry count at 1; retryPing increments it on each further failure
          // and stops once it exceeds size.
          urlInfo.typeInfo.tempIndex = 1;
          retryPing(urlInfo.typeInfo);
        } else {
          Map<String, String> map = new HashMap<>();
          map.put("HOST_URL", urlInfo.url);
          FlurryAgent.logEvent("HOST_PING_SUCCESS", map);
        }
      }, (Consumer<Throwable>) Throwable::printStackTrace);
  }


  public final void logPingError(String url) {
    if (!NetworkUtils.isConnected()) return;
    try {
      Map<String, String> map = new HashMap<>();
      map.put("HOST_URL", url);
      FlurryAgent.logEvent("HOST_PING_ERROR", map);
    } catch (Throwable ignored) {

    }
  }

  public class UrlInfo {

    public TypeInfo typeInfo;
    public String   url;
    public boolean  reachable;

    public UrlInfo(TypeInfo typeInfo, String url) {
      this.typeInfo = typeInfo;
      this.url = url;
    }

  }

  @SuppressLint("CheckResult")
  public void retryPing(TypeInfo typeInfo) {
    getUrlDao()
      .asyncGetUrls(typeInfo.typeName)
      .map(urls -> new UrlInfo(typeInfo, urls.get(0)))
      .toObservable()
      .map(CheckReachableFunction.INSTANCE)
      .compose(RxUtils.applySchedulers())
      .subscribe((Consumer<UrlInfo>) urlInfo -> {
        // The limit is tested after the check has already run. With size 3, failures raise
        // tempIndex 1→2→3→4 and record three errors, and the fourth result is ignored.
        if (urlInfo.typeInfo.tempIndex > urlInfo.typeInfo.size) return;
        if (!urlInfo.reachable) {
          logPingError(urlInfo.url);
          urlInfo.typeInfo.tempIndex++;
          recordTypeInfoError(urlInfo.typeInfo.typeName);
          retryPing(urlInfo.typeInfo);
        }
      }, (Consumer<Throwable>) Throwable::printStackTrace);
  }


  public static UrlInfo resolveIp(UrlInfo urlInfo) throws Exception {
    urlInfo.reachable = NetworkUtils.isAvailableByDns(urlInfo.url.split("//")[1]);
    return urlInfo;
  }

  public static UrlInfo checkReachable(UrlInfo urlInfo) throws Exception {
    urlInfo.reachable = NetworkUtils.isAvailableByDns(urlInfo.url.split("//")[1]);
    return urlInfo;
  }

  public static HttpManager         instance;
  /**
   * Http clients cached by lowercase simple class name and shared by every fetchHttp call.
   */
  public static HashMap<String, Http> instances;
  public        TypeInfoDao         typeInfoDao;
  public        TDatabase           database;
  public        Context             context;
  public        UrlDao              urlDao;

  @SuppressLint("CheckResult")
  public void recordTypeInfoError(String typeName) {
    // Loads the stored TypeInfo for typeName, passes it through TypeInfo.outError and writes the
    // result back with insertTypeInfo; the returned ids are not used.
    getTypeInfoDao().getTypeInfo(typeName)
      .map(TypeInfo::outError)
      .map(HttpManager.getInstance().getTypeInfoDao()::insertTypeInfo)
      .compose(RxUtils.applySchedulers())
      .subscribe(ids -> {

      }, Throwable::printStackTrace);
  }

  public static Observable<String> fetchUrl(String type) {
    // Emits an error while init has not created the DAOs. Otherwise it emits the first stored URL
    // for type, or HttpConst.getBaseUrl(type) when none is stored.
    if (getInstance().getUrlDao() == null) {
      return Observable.error(new Throwable(""));
    }
    return getInstance().getUrlDao().asyncGetUrls(type).toObservable().map(strings -> {
      if (strings == null || strings.size() == 0) {
        return HttpConst.getBaseUrl(type);
      }
      return strings.get(0);
    });
  }

  public UrlDao getUrlDao() {
    return urlDao;
  }

  public TypeInfoDao getTypeInfoDao() {
    return typeInfoDao;
  }

  public RequestCreator loadImage(String uri) {
    // When there is no connection, NetworkPolicy.OFFLINE limits the request to Picasso's cache
    // instead of trying the network.
    if (NetworkUtils.isConnected()) {
      return getPicasso().load(uri);
    } else {
      return getPicasso().load(uri).networkPolicy(NetworkPolicy.OFFLINE);
    }
  }

  public Picasso getPicasso() {
    // Returns null before init sets setting; otherwise the holder gets a client built from the
    // current setting.
    return setting == null ? null : HttpsPicasso.PicassoHolder.getInstance(setting.getClient(), context);
  }

  public IHttpSetting setting;

  public <T> Observable<Http<T>> fetchHttp(Class<T> clazz, IHttpSetting setting) {

    if (instances == null) {
      instances = new HashMap<>();
    }
    // The lowercase simple class name serves as both the URL type and the cache key, so a class
    // ComicApi uses "comicapi". A cached Http is re-initialised with the newly fetched base URL
    // and this setting on every call.
    return fetchUrl(clazz.getSimpleName().toLowerCase()).map(baseUrl -> {
      if (instances.containsKey(clazz.getSimpleName().toLowerCase())) {
        instances.get(clazz.getSimpleName().toLowerCase()).init(clazz, setting, baseUrl);
        return instances.get(clazz.getSimpleName().toLowerCase());
      } else {
        Http<T> http = new Http<>();
        http.init(clazz, setting, baseUrl);
        instances.put(clazz.getSimpleName().toLowerCase(), http);
        return http;
      }
    });
  }

  public <T> Observable<Http<T>> fetchHttpDefault(Class<T> clazz) {
    return fetchHttp(clazz, setting);
  }

  /**
   * Returns null when no TLS context can be created or initialised; the exception is only printed.
   */
  public static SSLContext createSslContext() {
    SSLContext sslContext = null;
    try {
      sslContext = SSLContext.getInstance("TLS");
      //信任管理器
      TrustManager[] trustManagers = new TrustManager[]{
        new X509TrustManager() {
          @Override
          public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
          }

          @Override
          public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

          }

          @Override
          public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{};
          }
        }
      };


      sslContext.init(null, trustManagers, new SecureRandom());
    } catch (NoSuchAlgorithmException | KeyManagementException e) {
      e.printStackTrace();
    }

    return sslContext;
  }

  public static HttpsUtils.SSLParams buildSslParams() {
    Buffer buffer = new Buffer().writeUtf8("" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "" +
      "");
    // The buffered text is read back as the single stream passed to
    // HttpsUtils.getSslSocketFactory, with null for the other two arguments.
    return HttpsUtils.getSslSocketFactory(new InputStream[]{buffer.inputStream()}, null, null);
  }

  public OkHttpClient createClient(Context context, Interceptor netInterceptor, Interceptor[] interceptors) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Caller interceptors are added first, so OkHttp runs them before the url type, params and
    // cache interceptors added below. netInterceptor likewise becomes the first network
    // interceptor.
    if (interceptors != null) {
      for (Interceptor interceptor : interceptors) {
        builder.addInterceptor(interceptor);
      }
    }

    if (netInterceptor != null) {
      builder.addNetworkInterceptor(netInterceptor);
    }

    builder.addInterceptor(HttpInterceptor.urlTypeInterceptor);
    // readTimeout is set twice to the same 10 seconds, and the later call is the one that takes
    // effect.
    builder.addInterceptor(HttpInterceptor.paramsInterceptor)
            .addInterceptor(HttpInterceptor.createCacheInterceptor())
            .addNetworkInterceptor(HttpInterceptor.createCacheInterceptor())
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .cache(HttpInterceptor.createCache(context))
            .hostnameVerifier(OkHostnameVerifier.INSTANCE)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS);


    // Debug builds use the TLS context from createSslContext. Release builds also bypass any
    // system proxy and take their socket factory and trust manager from buildSslParams.
    if (Const.DEBUG) {
      builder.sslSocketFactory(createSslContext().getSocketFactory());
    } else {
      builder.proxy(Proxy.NO_PROXY);
      HttpsUtils.SSLParams params = buildSslParams();
      builder.sslSocketFactory(params.sslSocketFactory, params.trustManager);
    }


    return builder.build();
  }

  @SuppressLint("CheckResult")
  public void saveUrlLists(Consumer<? super Long[]> consumer, Class[] clazz, List<String>... urlLists) {
    // clazz[i] is paired with urlLists[i], so urlLists needs at least as many lists as clazz has
    // entries. Each type's size is its URL count, which bounds retryPing.
    List<TypeInfo> typeInfos = new ArrayList<>();
    for (int i = 0; i < clazz.length; i++) {
      TypeInfo typeInfo = new TypeInfo();
      typeInfo.typeName = clazz[i].getSimpleName().toLowerCase();
      typeInfo.size = urlLists[i].size();
      typeInfo.error = 0;
      typeInfo.current = 0;
      typeInfos.add(typeInfo);
    }

    List<MoreUrl> urls = new ArrayList<>();

    for (int i = 0; i < clazz.length; i++) {
      String typeName = clazz[i].getSimpleName().toLowerCase();

      for (int j = 0; j < urlLists[i].size(); j++) {
        MoreUrl url = new MoreUrl();
        String address = urlLists[i].get(j);
        if (!address.startsWith("https") && !address.startsWith("http")) {
          address = "https://" + address;
        }
        url.name = address;
        // position keeps each URL's index in its source list, preserving the given order.
        url.position = j;
        url.type = typeName;

        urls.add(url);
      }

    }

    // Clearing every table first makes this a full replacement of types and URLs. Type rows are
    // inserted before URLs, and consumer receives the URL insert ids on the main thread.
    Single.fromCallable(() -> {
      database.clearAllTables();
      return HttpManager.getInstance().getTypeInfoDao().insertTypeInfos(typeInfos);
    })
      .map(ids -> HttpManager.getInstance().getUrlDao().insertUrlInfo(urls))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(consumer::accept, Throwable::printStackTrace);
  }


}
