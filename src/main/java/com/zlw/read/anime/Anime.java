/*
 * Application entry point: onCreate starts the analytics, push and screen-adaptation libraries and
 * installs a global RxJava error handler, while the app's own startup waits until init() is
 * called. init runs initApp's library setup inside an Observable, then requests the host lists.
 * onHostsOk stores those hosts for GatewayApi, LogicApi and Cache, and only then calls initConfig.
 * initConfig fetches the config, caches it, sets isInited and tells the current activity. The
 * order hosts → config → isInited is required, because the config request depends on the saved
 * hosts.
 */
package com.zlw.read.anime;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.flurry.android.FlurryAgent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mob.MobSDK;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.ConfigJson;
import com.zlw.anime.data.HostsJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.base.ui.aty.InitAppInterface;
import com.zlw.base.ui.aty.RxLifeAndSwipeBackAty;
import com.zlw.base.ui.utils.LifecycleCallbacks;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.dl.DlManage;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.Sp;
import com.zlw.read.anime.data.StatManage;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.data.http.GatewayApi;
import com.zlw.read.anime.data.http.HttpErrorHandle;
import com.zlw.read.anime.data.http.LogicApi;
import com.zlw.read.anime.receiver.InstallReferrerManager;
import com.zlw.thttp.ApiManager;
import com.zlw.thttp.HttpManager;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class Anime extends Application implements InitAppInterface {

    /**
     * When true, initARouter turns on ARouter's logging and debug mode.
     */
    public boolean isDebug = true;

    /**
     * Becomes true only in notifyActivityOk, after a ConfigJson has been cached.
     */
    public static boolean isInited;

    /**
     * Set to true whenever the login callback runs, whatever its status or error.
     */
    public static boolean isUserRefresh;


    @Override
    public void attachBaseContext(Context base) {//分包
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded during startup.
        MultiDex.install(base);
    }


    private void initARouter() {
        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // ARouter finds its tables by scanning dex files, which this host has none of: its own
        // group (the services init needs) goes in before init, the app's groups after it.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // Fills the map with group name → group class for the app's routes.
        new ARouter$$Root$$app().loadInto(groups);
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            ARouter.init(this);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();

        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // Debug builds report to the sandbox environment, and all other builds to production.
        String environment = BuildConfig.DEBUG ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);


        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnCompleteListener(task -> {
                    // When the task failed, no token is logged or handed to Adjust.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    String token = task.getResult().getToken();
                    LogUtils.e("FirebaseInstanceId token ==>" + token);
                    Adjust.setPushToken(token, this);
                });


        new FlurryAgent.Builder()
                .withLogEnabled(true) //是否打印log
                .withCaptureUncaughtExceptions(true) //上报未处理的错误
                .withContinueSessionMillis(10000L) //session的有效时长
                .withLogLevel(Log.VERBOSE) //flurry的log级别
                .build(this, "YOUR_FLURRY_API_KEY"); //所要监控app的key

        Utils.init(this);

        ScreenAdapterTools.init(this);


        // ARouter setup is handed to LifecycleCallbacks.create as its activity-created callback
        // instead of running here.
        registerActivityLifecycleCallbacks(LifecycleCallbacks.create((activity, savedInstanceState) -> initARouter()));

        // Without a handler, RxJava rethrows undeliverable errors. Here they are only logged.
        RxJavaPlugins.setErrorHandler(throwable -> {
            LogUtils.e(throwable.getMessage());
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        Observable
                .create(emitter -> {
                    // Only one item is emitted, and it serves just to trigger flatMap. The emitter
                    // never completes.
                    emitter.onNext(initApp());
                })
                .flatMap(ignored -> {
                    return ApiManager.request(DataConsole.hosts);
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(hosts -> {
                    onHostsOk(hosts);
                }, throwable -> {
                    throwable.printStackTrace();
                    // Handles failures from both initApp and the hosts request. In that case
                    // config is never fetched and isInited stays false.
                    HttpErrorHandle.handleError(throwable);
                });
    }


    @SuppressLint("CheckResult")
    public void initConfig() {
        // A stored code below 12, including a first run with nothing stored, clears the cached
        // config response once. Storing 12 then skips this step on later launches.
        if (SPUtils.getInstance(getPackageName()).getInt("VERSION_CODE") < 12) {
            ApiManager.clearCache(ApiManager.buildCacheKey(0,
                    DataConsole.config.path, "0"));
            SPUtils.getInstance(getPackageName()).put("VERSION_CODE", 12);
        }

        ApiManager.request(DataConsole.config, "0")
                .retry(5)
                .filter(answer -> {
                    // An answer that is not a ConfigJson is dropped, so nothing is cached and
                    // isInited stays false.
                    return answer instanceof ConfigJson;
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(configJson -> {
                    Cache.getInstance().put(Cache.Key.CONFIG, configJson);
                    notifyActivityOk();
                }, throwable -> {
                    throwable.printStackTrace();
                    HttpErrorHandle.handleError(throwable);
                });
    }

    private Object initApp() {
        MobSDK.init(this,
                "YOUR_MOB_APP_KEY",
                "YOUR_MOB_APP_SECRET");

        HttpManager.getInstance().init(this);
        Sp.init();
        UserManager.getInstance().loginIfNeeded((status, error) -> {
            isUserRefresh = true;
        });
        CdbHelper.getInstance().init(this);
        DlManage.getInstance().init(this);
        StatManage.init(this);
        InstallReferrerManager.getInstance().connect(this);
        // The value is never read; it only gives the emitter something to emit.
        return new Object();
    }

    @Override
    public boolean isInited() {
        return isInited;
    }

    private void notifyActivityOk() {
        isInited = true;
        // Only an RxLifeAndSwipeBackAty is notified. Other activities have to check isInited().
        if (LifecycleCallbacks.getCurrentActivity() != null && LifecycleCallbacks.getCurrentActivity() instanceof RxLifeAndSwipeBackAty) {
            ((RxLifeAndSwipeBackAty) LifecycleCallbacks.getCurrentActivity()).appInitSuccess();
        }
    }

    private void onHostsOk(Object hosts) {
        LogUtils.a("onHostsOk");
        // Any result that is not a HostsJson ends startup here, without a config request.
        if (hosts instanceof HostsJson) {
            // The two arrays are paired by index: GatewayApi with gateway, LogicApi with logic,
            // and Cache with cache. initConfig runs from the completion callback.
            HttpManager.getInstance().saveUrlLists(ids -> {
                initConfig();
            }, new Class[]{GatewayApi.class, LogicApi.class, Cache.class}, new List[]{((HostsJson) hosts).gateway, ((HostsJson) hosts).logic, ((HostsJson) hosts).cache});
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
