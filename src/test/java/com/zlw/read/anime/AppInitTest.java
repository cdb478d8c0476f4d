package com.zlw.read.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.zlw.anime.data.ConfigJson;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.server.ComicServer;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.core.HttpInterceptor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInitTest {

    private ComicServer server;

    @Before
    public void setUp() throws Exception {
        server = new ComicServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initChainSavesHostsLoadsConfigAndSignsInTheGuest() throws Exception {
        Anime app = Host.startApp(server);
        assertTrue(app.isInited());
        assertTrue(Cache.getInstance().get(Cache.Key.CONFIG) instanceof ConfigJson);
        assertEquals(server.url, Observable.fromCallable(() -> HttpManager.fetchUrl("logicapi").blockingFirst())
                .subscribeOn(Schedulers.io()).blockingFirst());
        assertNotNull(UserManager.getInstance().getUser());
        assertFalse(UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser()));
        assertEquals(UserManager.getInstance().getUser().id, HttpInterceptor.userId);
        assertFalse(TextUtils.isEmpty(HttpInterceptor.token));
    }
}
