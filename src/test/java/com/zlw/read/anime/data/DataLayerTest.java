/*
 * Exercises the data layer against a ComicServer shared by the whole class, with each test
 * starting from a fresh install whose init chain has finished. One test writes reading records
 * locally through CdbHelper and on the server through UserManager.syncHistory, then checks which
 * chapter a ComicContext resumes. The other signs up and spoils the token. It then checks that
 * handing the resulting error to HttpErrorHandle signs the account out and posts one EventLogout
 * to this test's subscriber.
 */
package com.zlw.read.anime.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.zlw.anime.db.CdbHelper;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.context.ComicContext;
import com.zlw.read.anime.data.http.HttpErrorHandle;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.server.ComicServer;
import com.zlw.thttp.core.HttpInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static ComicServer server;
    /**
     * Filled only by onEvent while this instance is registered; JUnit makes a new instance per
     * test, so each test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ComicServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Host.startApp(server);
    }

    @Subscribe
    public void onEvent(Event.EventLogout event) {
        events.add(event);
    }

    /**
     * Loads a comic's context and waits for dbRecordSuccess, up to Host.idleUntil's 20 s;
     * comicInfoSuccess and errors are ignored, so any failure shows up as the assertion on the
     * timeout.
     */
    private int resumeChapter(int comicId) {
        ComicContext context = new ComicContext(comicId);
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        context.addListener(new ComicContext.ComicContextListener() {
            public void comicInfoSuccess() {
            }

            public void dbRecordSuccess() {
                done.set(true);
            }

            public void contextError(Throwable error) {
            }
        });
        context.loadAll();
        assertTrue(Host.idleUntil(done::get));
        assertTrue(context.chapters.size() > 0);
        return context.currentChapterId;
    }

    /**
     * Polls the local database from an io thread until the comic has a row in
     * singleChapterLookedsInComic; the loop has no time limit.
     */
    private static void awaitLocalRecord(int comicId) {
        while (CdbHelper.getInstance().singleChapterLookedsInComic(comicId).subscribeOn(Schedulers.io()).blockingGet().isEmpty()) {
            Thread.yield();
        }
    }

    @Test
    public void comicContextResumesTheNewerOfTheServerAndTheLocalRecord() throws Exception {
        UserManager user = UserManager.getInstance();
        CdbHelper.getInstance().openComic(1, 101);
        awaitLocalRecord(1);
        user.syncHistory(2, 202, 0, 0).subscribeOn(Schedulers.io()).blockingFirst();
        // The pause puts over a second between the records written before it and those after it:
        // for comic 1 the server record (102) is the later one, for comic 2 the local one (201).
        Thread.sleep(1100);
        user.syncHistory(1, 102, 0, 0).subscribeOn(Schedulers.io()).blockingFirst();
        CdbHelper.getInstance().openComic(2, 201);
        awaitLocalRecord(2);

        assertEquals(102, resumeChapter(1));
        assertEquals(201, resumeChapter(2));
    }

    @Test
    public void aTokenErrorSignsTheAccountOut() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        UserManager user = UserManager.getInstance();
        AtomicReference<Integer> status = new AtomicReference<>();
        user.regEmail2("ann@example.com", "secret", (code, msg) -> status.set(code));
        assertTrue(Host.idleUntil(() -> status.get() != null));
        assertTrue(user.isLoggedIn(user.getUser()));

        // Registered only after sign-up, so events from sign-up are not counted.
        EventBus.getDefault().register(this);
        // Replacing the static token makes the next request fail with a token error from the
        // server.
        HttpInterceptor.token = "stale";
        AtomicReference<Throwable> error = new AtomicReference<>();
        user.getFavList().subscribeOn(Schedulers.io()).subscribe(data -> {
        }, error::set);
        assertTrue(Host.idleUntil(() -> error.get() != null));
        // A plain subscribe leaves the error unhandled, so the test passes it to HttpErrorHandle
        // itself.
        HttpErrorHandle.handleError(error.get());
        EventBus.getDefault().unregister(this);

        assertNull(user.getLoginUser());
        assertEquals(user.getGuestUser().id, user.getUser().id);
        assertEquals(1, events.size());
    }
}
