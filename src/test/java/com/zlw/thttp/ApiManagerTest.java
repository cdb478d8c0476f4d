/*
 * Tests ApiManager against a local ComicServer. They cover host lists, server error codes,
 * time-limited answers cached as type 0, and cancelling running requests by key. setUp points
 * requests at the server through a system property and rebuilds the HttpManager and CacheManger
 * singletons, so no cached answers or stored URLs carry over between tests. tearDown clears the
 * property and stops the server.
 */
package com.zlw.thttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.zlw.anime.data.ChapterListJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.anime.data.HostsJson;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.server.ComicServer;
import com.zlw.thttp.cache.CacheManger;
import com.zlw.thttp.core.HttpException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiManagerTest {

    private ComicServer server;

    @Before
    public void setUp() throws Exception {
        server = new ComicServer();
        System.setProperty("comic.server", server.url);
        Utils.init(RuntimeEnvironment.getApplication());
        CacheManger.instance = null;
        HttpManager.instance = null;
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("comic.server");
        server.stop();
    }

    private static String comicName(Object... params) {
        // Blocks for the first emission of a comicInfo request and returns the name of the first
        // comic in the list.
        return ((List<ComicJson>) ApiManager.request(DataConsole.comicInfo, params).blockingFirst()).get(0).name;
    }

    @Test
    public void hostsComeFromTheBuiltInUrlAndContentFromTheStoredCacheUrl() {
        HostsJson hosts = (HostsJson) ApiManager.request(DataConsole.hosts).blockingFirst();
        AtomicBoolean saved = new AtomicBoolean();
        // The cache URLs from the hosts answer are stored under the Cache class; the loop then
        // runs the main looper for up to 10 s until the save callback fires.
        HttpManager.getInstance().saveUrlLists(ids -> saved.set(true), new Class[]{Cache.class}, hosts.cache);
        for (long end = System.currentTimeMillis() + 10000; !saved.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With the property cleared, the chapter list request below is expected to reach the
        // server through the stored cache URLs alone.
        System.clearProperty("comic.server");

        Object chapters = ApiManager.request(DataConsole.chapterList, new Object[]{"1", "0"}).blockingFirst();

        // In the server's chapter list, the third entry has id 103 and is locked.
        assertEquals(103, ((ChapterListJson) chapters).items.get(2).id);
        assertTrue(((ChapterListJson) chapters).items.get(2).isLock);
    }

    @Test
    public void aCodeOtherThanOneFailsWithTheServersMessageAndCallsTheHandler() {
        AtomicReference<Throwable> handled = new AtomicReference<>();

        // Comic "99" makes the server answer with a code other than 1; the handler passed here
        // receives the same error the observer gets.
        TestObserver<Object> observer = ApiManager.request(DataConsole.comicInfo, handled::set, new Object[]{"99", "0"}).test();

        observer.awaitDone(10, TimeUnit.SECONDS).assertError(HttpException.class).assertErrorMessage("no such comic");
        assertTrue(handled.get() instanceof HttpException);
    }

    @Test
    public void typeZeroAnswersFromItsCacheUntilTheKeyIsClearedOrTheAnswerIsOld() {
        assertEquals("Iron Lantern", comicName("1", "0"));
        server.comics.get(1).addProperty("name", "Iron Lantern II");
        // The changed name does not show, because the second call is answered from the cache.
        assertEquals("Iron Lantern", comicName("1", "0"));

        // Rebuilds the key of the answer above from cache type 0, the comicInfo path and the two
        // parameters, so that clearing it removes that answer.
        String key = ApiManager.buildCacheKey(0, DataConsole.comicInfo.path, 1, 0);
        ApiManager.clearCache(key);

        assertEquals("Iron Lantern II", comicName("1", "0"));

        // Kept for more than 300 s, the answer is asked for again.
        File kept = CacheManger.instance.file(key);
        server.comics.get(1).addProperty("name", "Iron Lantern III");
        // Aged 301 s, just past the 300 s limit, so the request goes to the server and picks up
        // the new name.
        kept.setLastModified(System.currentTimeMillis() - 301 * 1000L);
        assertEquals("Iron Lantern III", comicName("1", "0"));
        // With the server out of reach, a kept answer serves for 3 days more, and no longer.
        server.stop();
        kept.setLastModified(System.currentTimeMillis() - 2 * 86400 * 1000L);
        // Two days old is past 300 s, but within the extra 3 days allowed while the server cannot
        // be reached, so the cached name is returned.
        assertEquals("Iron Lantern III", comicName("1", "0"));
        kept.setLastModified(System.currentTimeMillis() - 4 * 86400 * 1000L);
        // Four days old is past that allowance as well, so the connection failure surfaces as an
        // IOException.
        ApiManager.request(DataConsole.comicInfo, new Object[]{"1", "0"}).test().awaitDone(10, TimeUnit.SECONDS).assertError(IOException.class);
    }

    @Test
    public void cancelAllStopsTheRequestsUnderTheKeyAndTheKeysAfterIt() throws Exception {
        CountDownLatch inFlight = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // This handler marks the request as in flight and then holds it open until release, so
        // cancelAll runs while the request is still registered as running.
        server.http.createContext("/chapter/", ex -> {
            inFlight.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            server.handle(ex);
        });
        // A type-3 request whose parameters include "1" and "101"; the keys below are built from
        // the same type and values.
        TestObserver<Object> observer = ApiManager.request(3, DataConsole.chapterReadApi, e -> {
        }, "1", "101", "0").test();
        assertTrue(inFlight.await(10, TimeUnit.SECONDS));

        // A key built from "10" leaves the running "101" request alone, so one entry remains.
        ApiManager.cancelAll(ApiManager.buildKey(3, "1", "10"));
        assertEquals(1, ApiManager.running.size());
        // The matching key removes it; releasing the server afterwards must deliver nothing.
        ApiManager.cancelAll(ApiManager.buildKey(3, "1", "101"));
        release.countDown();

        assertTrue(ApiManager.running.isEmpty());
        Thread.sleep(500);
        // After the 500 ms wait the observer has seen no value, error or completion, because the
        // cancelled request emits nothing.
        observer.assertEmpty();
    }
}
