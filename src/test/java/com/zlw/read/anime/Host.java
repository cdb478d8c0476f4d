package com.zlw.read.anime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.aty.SplashActivity;
import com.zlw.server.ComicServer;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.cache.CacheManger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a device start that Robolectric leaves out: the manifest's content providers
 * are created before the app runs (the Facebook SDK starts from one).
 */
public class Host {

    @SuppressWarnings("unchecked")
    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A new process has no file provider roots yet, and each test has folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        return app;
    }

    /**
     * Starts the app against the server as a fresh install would: the singletons, preferences and
     * cache an earlier test left are dropped first.
     */
    public static Anime freshInstall(ComicServer server) throws Exception {
        System.setProperty("comic.server", server.url);
        Anime app = (Anime) start();
        Anime.isInited = false;
        Anime.isUserRefresh = false;
        if (UserManager.instance != null && UserManager.instance.referrerDisposable != null) {
            UserManager.instance.referrerDisposable.dispose();
        }
        UserManager.instance = null;
        HttpManager.instance = null;
        CacheManger.instance = null;
        Cache.instance = null;
        FileUtils.deleteAllInDir(app.getCacheDir());
        for (String prefs : new String[]{"user", "setting", app.getPackageName()}) {
            SPUtils.getInstance(prefs).clear();
        }
        SPUtils.getInstance().clear();
        return app;
    }

    /** A fresh install whose init chain has run to the end. */
    public static Anime startApp(ComicServer server) throws Exception {
        Anime app = freshInstall(server);
        app.init();
        idleUntil(() -> app.isInited() && Anime.isUserRefresh);
        return app;
    }

    /** A fresh install started from the launcher: the splash screen hands on to the main screen. */
    public static MainActivity launch(ComicServer server) throws Exception {
        try {
            // ARouter keeps the first test's application: let the app start it again on this one.
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
        }
        Intent launch = freshInstall(server).getPackageManager().getLaunchIntentForPackage("com.zlw.read.anime");
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The guest's sign-in runs beside the config: on a device it has ended by now.
        idleUntil(() -> Anime.isUserRefresh);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Keeps the server's one thread busy, so it answers nothing until the latch is counted down. */
    public static CountDownLatch busy(ComicServer server) throws InterruptedException {
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch taken = new CountDownLatch(1);
        server.http.createContext("/busy", exchange -> {
            taken.countDown();
            try {
                busy.await();
            } catch (InterruptedException e) {
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        new Thread(() -> {
            try {
                new URL(server.url + "/busy").openStream().close();
            } catch (IOException e) {
            }
        }).start();
        taken.await();
        return busy;
    }

    /** Runs the main looper until the condition holds, for 20 s at most. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
