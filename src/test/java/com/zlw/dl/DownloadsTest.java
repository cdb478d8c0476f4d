/*
 * Robolectric tests of the download feature against a local ComicServer. They cover DlManage
 * queueing, progress, pause and resume, and a locked chapter's error. They also cover the chapter
 * picker's preselection and queueing in two rounds, deleting from the downloads page, and reading
 * a downloaded chapter with every request failing. Each test starts the app, waits for init and
 * the user refresh, and registers ARouter routes. waitFor polls while idling the main looper, io
 * runs database reads off the main thread, and each test uses its own comic ids (1, 2, 3, 4, 6).
 */
package com.zlw.dl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$select;
import com.zlw.anime.data.ChapterImageJson;
import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.dl.db.DlDatabase;
import com.zlw.dl.db.DlInfo;
import com.zlw.read.anime.Anime;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.R;
import com.zlw.read.anime.ui.aty.ChapterSelectActivity;
import com.zlw.read.anime.context.ComicContext;
import com.zlw.read.anime.context.ComicContextManager;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.aty.ReadAty;
import com.zlw.read.anime.ui.fragment.dl.DlDetailFm;
import com.zlw.read.anime.ui.fragment.dl.DlSelectFm;
import com.zlw.read.anime.ui.fragment.dl.helper.DlChapterHelper;
import com.zlw.read.anime.ui.fragment.main.DownloadFm;
import com.zlw.server.ComicServer;
import com.zlw.thttp.ApiManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A sandbox of its own (another instrumentation key): the app's statics stay out of other classes. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zlw.dl")
public class DownloadsTest {

    /** One server for the class: the app keeps its hosts from the first init. */
    private static ComicServer server;
    /**
     * The application from the current test's setUp.
     */
    private Anime app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ComicServer();
        // Set before any test starts, so the app's first init reads this address.
        System.setProperty("comic.server", server.url);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later test classes do not inherit this address.
        System.clearProperty("comic.server");
    }

    @Before
    public void setUp() throws Exception {
        app = (Anime) Host.start();
        // Granted before init, because the tests read page files the loader writes under
        // FileUtil.path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.init();
        // Tests begin only after init has completed and the user refresh has happened.
        waitFor(() -> app.isInited() && Anime.isUserRefresh);
        // ARouter finds no route tables on the JVM: give it its own group and the select pages.
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        LogisticsCenter.addRouteGroupDynamic("select", new ARouter$$Group$$select());
        // Initialised after both route groups are added, so the picker's "/select/chapter_select"
        // route resolves.
        ARouter.init(app);
    }

    /**
     * Polls for up to 20 s, idling the main looper each round so main-thread callbacks run while
     * io work proceeds. The final assert fails the test on timeout instead of letting it pass
     * silently.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static <T> T io(Callable<T> call) {
        // Room refuses database queries on the main thread, which is the test thread here, so each
        // query runs on the io scheduler and the caller blocks for its single value.
        return Observable.fromCallable(call).subscribeOn(Schedulers.io()).blockingFirst();
    }

    static ComicJson comic(int id) {
        ComicJson comic = new ComicJson();
        comic.id = id;
        comic.name = "comic " + id;
        return comic;
    }

    static ChapterJson chapter(int id) {
        ChapterJson chapter = new ChapterJson();
        chapter.id = id;
        return chapter;
    }

    static File page(int comicId, int chapterId, int index) {
        // For example, page(4, 401, 0) is FileUtil.path + "comic/4/401/0.bm".
        return new File(FileUtil.path + "comic/" + comicId + "/" + chapterId + "/" + index + ".bm");
    }

    List<DlInfo> records(int comicId) {
        // Every DlInfo row of the comic; the tests index them in download order, for example
        // get(1) for chapter 402.
        return io(() -> DlDatabase.getInstance(app).dlDao().getByComicId(comicId).blockingGet());
    }

    /** The chapter's record has the status: the loader writes it just after the one it keeps in memory. */
    boolean stored(int chapterId, int status) {
        return io(() -> {
            DlInfo info = DlDatabase.getInstance(app).dlDao().getDlInfo(chapterId);
            // A chapter with no row counts as not stored.
            return info != null && info.status == status;
        });
    }

    @Test
    public void downloadsPagesWithProgressThenPausesAndResumes() throws Exception {
        DlManage dl = DlManage.getInstance();
        List<String> events = new ArrayList<>();
        dl.addListener(new ILoaderListener() {
            // Returns chapter id 0, yet events for chapters 401 to 403 all arrive, so this
            // listener hears every chapter.
            public int getChapterId() { return 0; }
            public void onRemove(int chapterId) { }
            public void onWait(int chapterId) { events.add("wait " + chapterId); }
            public void onPause(int chapterId) { events.add("pause " + chapterId); }
            public void onStart(int chapterId) { events.add("start " + chapterId); }
            public void onStop(int chapterId) { events.add("stop " + chapterId); }
            public void onTotal(int chapterId, int total) { }
            public void onProgress(int chapterId, int part, int totalParts) { events.add(chapterId + ": " + part + "/" + totalParts); }
            public void onComplete(int chapterId) { events.add("complete " + chapterId); }
            public void onError(int chapterId, int code, String msg) { events.add("error " + chapterId); }
        });
        boolean[] queued = new boolean[1];
        // queued[0] records the callback's result; true means the chapter was accepted.
        dl.download(comic(4), chapter(401), new ArrayList<>(), result -> queued[0] = result);
        waitFor(() -> events.contains("complete 401"));
        assertTrue(queued[0]);
        // The exact order: waiting, started, three progress steps (the server serves three pages
        // for 401), then complete.
        assertEquals("[wait 401, start 401, 401: 1/3, 401: 2/3, 401: 3/3, complete 401]", events.toString());
        for (int i = 0; i < 3; i++) {
            assertTrue(page(4, 401, i).length() > 0);
        }
        // The finished chapter's record, the comic's first, has finishState 1.
        assertEquals(1, records(4).get(0).finishState);

        // Paused while waiting: the loader skips it and the record stays stopped, without pages.
        events.clear();
        dl.download(comic(4), chapter(402), new ArrayList<>(), result -> { });
        // Paused right after queueing, while the chapter is still waiting, so no page is fetched.
        dl.pause(402);
        waitFor(() -> events.contains("stop 402"));
        // Status 1 is both the in-memory status and the stored status of the comic's second
        // record, chapter 402.
        assertEquals(1, dl.getStatus(402));
        assertEquals(1, records(4).get(1).status);
        assertFalse(page(4, 402, 0).exists());

        // Queueing 402 again resumes it; stored status 2 marks it finished, with its last page
        // (index 2) on disk.
        dl.download(comic(4), chapter(402), new ArrayList<>(), result -> { });
        waitFor(() -> stored(402, 2));
        assertTrue(page(4, 402, 2).exists());
        assertEquals(2, records(4).get(1).status);

        // A locked chapter stops with an error.
        dl.download(comic(4), chapter(403), new ArrayList<>(), result -> { });
        waitFor(() -> events.contains("error 403"));
        // A locked chapter ends with the same in-memory status, 1, as a paused one.
        assertEquals(1, dl.getStatus(403));
    }

    @Test
    public void pickerPreselectsAfterTheLastDownloadAndQueuesThePicks() throws Exception {
        // 101 is finished before the picker opens, so the picker has a last download to preselect
        // after.
        DlManage.getInstance().download(comic(1), chapter(101), new ArrayList<>(), result -> { });
        waitFor(() -> stored(101, 2));

        ActivityController<ChapterSelectActivity> controller = Robolectric.buildActivity(ChapterSelectActivity.class, new Intent()
                .putExtra("comic_id", 1).putExtra("ROUTE_FM", "/select/chapter_select")).setup();
        ChapterSelectActivity aty = controller.get();
        DlSelectFm select = (DlSelectFm) aty.fmSelect;
        assertEquals(1, aty.comicId);
        // Index 1 is the picker page and index 0 the detail page, as the later asserts switch
        // between them.
        assertEquals(1, aty.index);
        // Waits until all four chapters are listed and the preselection has been applied.
        waitFor(() -> select.chapterAdapter.getItems().size() == 4 && select.chapterAdapter.getItem(1).isSelect);
        boolean[] picked = new boolean[4];
        for (int i = 0; i < 4; i++) {
            picked[i] = select.chapterAdapter.getItem(i).isSelect;
        }
        // Chapter 101, already downloaded, is marked as a record and left unpicked; 102 to 104 are
        // picked.
        assertEquals("[false, true, true, true]", java.util.Arrays.toString(picked));
        assertTrue(select.chapterAdapter.getItem(0).isRecord);

        // Sorting reverses the list, so 104 comes first.
        select.binding.sortText.performClick();
        assertEquals(104, select.chapterAdapter.getItem(0).id);

        // 104 is left for a second download
        select.binding.recyclerView.measure(0, 0);
        select.binding.recyclerView.layout(0, 0, 1080, 1920);
        select.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Queues the picks and switches to the detail page, which lists 101, 102 and 103.
        select.binding.downloadButton.performClick();
        DlDetailFm detail = (DlDetailFm) aty.fmDl;
        waitFor(() -> aty.index == 0 && detail.adapter.getItems().size() == 3);
        assertTrue(detail.isVisible());
        assertFalse(select.isVisible());
        // 102 finishes with status 2, and locked 103 stops with status 1.
        waitFor(() -> stored(102, 2) && stored(103, 1));
        detail.binding.addOrDelete.performClick();
        // back in the picker, 104 is the one picked
        waitFor(() -> aty.index == 1 && select.isVisible() && select.chapterAdapter.getItem(3).isSelect);
        assertEquals(104, select.chapterAdapter.getItem(3).id);
        select.binding.downloadButton.performClick();
        // The second round adds 104, making four rows; 104 is locked and stops with status 1.
        waitFor(() -> aty.index == 0 && detail.adapter.getItems().size() == 4 && stored(104, 1));
        ComicContext context = ComicContextManager.get(1);
        // The picker is shown twice but is registered on the comic's context only once.
        assertEquals(1, java.util.Collections.frequency(context.listeners, select));
        assertTrue(page(1, 102, 0).exists());
        // Rows in the picked (descending) order follow the loads: 101 and 102 finished, the locked ones stopped.
        RecyclerView rows = detail.binding.list;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair starts with a space, so contains(" 103=1") can only match a whole chapter id.
        String expected = " 101=3 102=3 103=1 104=1";
        // Only rows laid out within 1920 px are checked, and at least three of them must be
        // present.
        assertTrue(rows.getChildCount() >= 3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row view carries its DlChapterHelper as its tag.
            DlChapterHelper row = (DlChapterHelper) rows.getChildAt(i).getTag();
            assertTrue(expected.contains(" " + row.dlInfo.chapterId + "=" + row.downloadStatus));
        }
        controller.destroy();
        // Destroying the activity removes the detail page from the context's listeners.
        assertFalse(context.listeners.contains(detail));
    }

    @Test
    public void aPickerLeftBeforeItsChaptersAreQueuedStillQueuesThem() throws Exception {
        ActivityController<ChapterSelectActivity> controller = Robolectric.buildActivity(ChapterSelectActivity.class, new Intent()
                .putExtra("comic_id", 6).putExtra("ROUTE_FM", "/select/chapter_select")).setup();
        DlSelectFm select = (DlSelectFm) controller.get().fmSelect;
        // Comic 6 has a single chapter, and it is preselected.
        waitFor(() -> select.chapterAdapter.getItems().size() == 1 && select.chapterAdapter.getItem(0).isSelect);
        select.binding.downloadButton.performClick();
        // The activity is destroyed right after the click, yet the chapter still finishes and the
        // pending count falls to 0.
        controller.pause().stop().destroy();
        waitFor(() -> stored(601, 2));
        assertEquals(0, select.pendingDownloadCount);
        // the downloads page's case starts from its own comic alone
        DlManage.getInstance().delete(601);
        // Deletion is asynchronous, so the test polls until no record of comic 6 remains.
        waitFor(() -> records(6).isEmpty());
    }

    @Test
    public void downloadPageListsComicsAndManageModeDeletesThem() throws Exception {
        DlManage.getInstance().download(comic(2), chapter(201), new ArrayList<>(), result -> { });
        waitFor(() -> stored(201, 2));
        assertTrue(page(2, 201, 0).exists());

        // DownloadFm is added directly to a MainActivity, so it can be tested on its own.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadFm fm = new DownloadFm();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        waitFor(() -> fm.adapter.getItemCount() > 0);
        // Comic 2, downloaded above, is the first row.
        assertEquals(2, fm.adapter.getItem(0).comicId);

        // In edit mode, a row click selects the row instead of opening it.
        fm.enterEditMode();
        RecyclerView list = fm.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertTrue(fm.adapter.getItem(0).selected);
        fm.binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_ok).performClick();
        // The list empties at once, while files and records are removed asynchronously and are
        // polled for below.
        assertEquals(0, fm.adapter.getItemCount());
        waitFor(() -> !page(2, 201, 0).getParentFile().exists() && records(2).isEmpty());
        // No record of comic 2 remains by this lookup either.
        assertTrue(io(() -> DlDatabase.getInstance(app).dlDao().getFarDlInfo(2) == null));
        // With nothing left, reloading on resume shows the status view as the page's empty state.
        fm.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fm.statusView.getVisibility());
    }

    @Test
    public void aDownloadedChapterReadsFromItsFilesWithTheServerOutOfReach() throws Exception {
        // Comic 3's info is loaded while the server is still reachable; the listener is removed
        // once that is done.
        ComicContext context = ComicContextManager.get(3);
        boolean[] loaded = new boolean[1];
        context.addListener(new ComicContext.ComicContextListener() {
            public void comicInfoSuccess() {
                loaded[0] = true;
            }

            public void dbRecordSuccess() {
            }

            public void contextError(Throwable error) {
            }
        });
        context.loadAll();
        waitFor(() -> loaded[0]);
        context.clearListeners();
        DlManage.getInstance().download(comic(3), chapter(301), new ArrayList<>(), result -> { });
        waitFor(() -> stored(301, 2));

        // Every request through ApiManager now fails with an IOException, so the reader can only
        // use local files.
        ApiManager.client = ApiManager.client().newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
        try {
            ReadAty reader = Robolectric.buildActivity(ReadAty.class,
                    new Intent().putExtra("comic_id", 3).putExtra("chapter_id", 301)).setup().get();
            waitFor(() -> !reader.images.isEmpty());
            for (ChapterImageJson image : reader.images) {
                // Each image must point to a file; a failing assert reports the URL that does not.
                assertTrue(image.url, image.url.startsWith("file:"));
            }
        } finally {
            // Cleared in finally, so the failing client is gone even when an assert fails.
            ApiManager.client = null;
        }
    }
}
