/*
 * Tests the HTTP layer in isolation against a MockWebServer. The tests check the common fields
 * that HttpInterceptor adds to form and multipart bodies, and the user and token headers it adds
 * only when they are set. They also check that the url_type header redirects a request to a stored
 * URL, and how HttpManager stores and returns URL lists by type. setUp rebuilds HttpManager and
 * clears the static user and token, so the header checks start from nothing.
 */
package com.zlw.thttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.zlw.thttp.core.HttpInterceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {

    /**
     * Empty classes used only as keys for URL lists; the tests look them up as "gatewayapi",
     * "logicapi" and "cache". This Cache is the nested class, not the app's.
     */
    static class GatewayApi {}
    static class LogicApi {}
    static class Cache {}

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        HttpManager.instance = null;
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        HttpInterceptor.userId = null;
        HttpInterceptor.token = null;
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static <T> T offMain(Callable<T> callable) {
        // Runs the callable on an RxJava io thread and blocks for its result, so network and
        // database calls stay off the main thread.
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * Each list belongs to the type at the same index. The call waits for up to 10 s on the main
     * looper for the save callback, and fails if it never fires.
     */
    private void saveUrls(Class[] types, java.util.List<String>... urls) {
        AtomicBoolean saved = new AtomicBoolean();
        HttpManager.getInstance().saveUrlLists(ids -> saved.set(true), types, urls);
        long end = System.currentTimeMillis() + 10000;
        while (!saved.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(saved.get());
    }

    private RecordedRequest send(OkHttpClient client, Request request) throws Exception {
        // One canned "{}" answer is queued for each request; takeRequest then returns what the
        // server actually received.
        server.enqueue(new MockResponse().setBody("{}"));
        offMain(() -> client.newCall(request).execute().body().string());
        return server.takeRequest();
    }

    @Test
    public void commonFieldsFollowTheRequestsOwnAndHeadersOnlyWhenSet() throws Exception {
        // Only the params interceptor is installed, so every change to the request comes from it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpInterceptor.paramsInterceptor).build();

        RecordedRequest form = send(client, new Request.Builder().url(server.url("/f"))
                .post(new FormBody.Builder().add("comic_id", "7").add("count", "3").build()).build());
        String body = form.getBody().readUtf8();
        // The request's own fields come first and the common fields are appended after them in a
        // fixed order; the remaining checks look for later groups by substring.
        assertTrue(body, body.startsWith("comic_id=7&count=3&ver=1.5&phone_os=android&"));
        assertTrue(body, body.contains("&phone_version=2.0.4&phone_vercode=12&"));
        assertTrue(body, body.contains("&loc_type=channel&loc_id=4&lang=en&timestamp="));
        // While userId and token are null, neither header is added.
        assertNull(form.getHeader("user"));
        assertNull(form.getHeader("token"));

        HttpInterceptor.userId = "42";
        HttpInterceptor.token = "tk";
        RecordedRequest multipart = send(client, new Request.Builder().url(server.url("/m"))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("nickname", "Ann").build()).build());
        String parts = multipart.getBody().readUtf8();
        // In multipart bodies too, the request's own part comes before the added ones.
        assertTrue(parts, parts.indexOf("name=\"nickname\"") < parts.indexOf("name=\"ver\""));
        assertTrue(parts, parts.contains("name=\"timestamp\""));
        assertEquals("42", multipart.getHeader("user"));
        assertEquals("tk", multipart.getHeader("token"));
    }

    @Test
    public void urlTypeHeaderTakesTheRequestToTheStoredUrlOfItsType() throws Exception {
        // The only logicapi URL stored is the mock server's address.
        saveUrls(new Class[]{LogicApi.class}, Collections.singletonList("http://127.0.0.1:" + server.getPort()));
        OkHttpClient client = HttpManager.getInstance().setting.getClient();

        // The host cannot be resolved, so the call only succeeds if the url_type header sends it
        // to the stored logicapi URL.
        RecordedRequest request = send(client, new Request.Builder().url("http://unknown.invalid/auth/ref_login.api")
                .header("url_type", "logicapi").post(new FormBody.Builder().add("device_id", "d").build()).build());

        // The path is kept, and the routing header is removed before the request is sent.
        assertEquals("/auth/ref_login.api", request.getPath());
        assertNull(request.getHeader("url_type"));
    }

    @Test
    public void savedUrlListsAreFetchedInOrderWithTheHttpsRuleAndTheBuiltInFallback() {
        // Gateway entries are bare hosts, logic entries carry their own schemes, and the cache
        // list is empty.
        saveUrls(new Class[]{GatewayApi.class, LogicApi.class, Cache.class},
                Arrays.asList("gw1.example", "gw2.example"),
                Arrays.asList("http://logic.example", "https://logic2.example"),
                Collections.emptyList());

        assertEquals("https://gw1.example", offMain(() -> HttpManager.fetchUrl("gatewayapi").blockingFirst()));
        assertEquals("http://logic.example", offMain(() -> HttpManager.fetchUrl("logicapi").blockingFirst()));
        // The DAO returns the whole list in the order it was saved.
        assertEquals(Arrays.asList("http://logic.example", "https://logic2.example"),
                offMain(() -> HttpManager.getInstance().getUrlDao().syncGetUrls("logicapi")));
        // With no stored entries, fetchUrl falls back to the built-in base URL for the type.
        assertEquals(HttpConst.getBaseUrl("cache"), offMain(() -> HttpManager.fetchUrl("cache").blockingFirst()));
    }
}
