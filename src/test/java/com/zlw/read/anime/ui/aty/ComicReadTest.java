/*
 * Tests the comic detail and reader screens, each case restarting and re-initialising the app
 * while one ComicServer and its signed-in guest account serve every case. setUp restarts ARouter
 * by hand, adds routes for the detail and reader screens, runs the app's init and waits until the
 * guest exists on the server. openDetail builds the detail screen and waits for its data;
 * openedReader takes the intent the detail screen started and builds the reader from it. Cases
 * check screen state, the local CdbHelper reading records and the server's guest account
 * (favourites, history, gold, bought chapters).
 */
package com.zlw.read.anime.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.zlw.anime.data.vs_pay.ChapterReadJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.read.anime.Anime;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ItemDetailChapterBinding;
import com.zlw.server.ComicServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The detail and reader screens started from their routes against the stand-in server, as the
 * guest user the app signs in at start.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicReadTest {

    /** One server for the class: the app's user stays signed in across the cases, as on a device. */
    private static ComicServer server;
    /**
     * The server's account for the signed-in user, re-read each case so assertions see the live
     * favourites, history, gold and purchases.
     */
    private ComicServer.Account guest;

    @Before
    public void setUp() throws Exception {
        // Created only for the first case and kept in the static field for the others.
        if (server == null) server = new ComicServer();
        // Points the app at this server's url before the app starts.
        System.setProperty("comic.server", server.url);
        Anime app = (Anime) Host.start();
        // ARouter keeps the first case's app: start it again on this one. It finds no route tables
        // on the JVM: give it its own group and these two screens.
        ARouter.openDebug();
        // ARouter.destroy only works with debug mode on, set just before this; in the first case
        // ARouter is not yet initialised, so the call throws InitException, which is ignored.
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstCase) {
        }
        // The group ARouter uses for its own services, which must be present before init.
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        // Only the two screens these cases open are routed; any other route finds nothing.
        LogisticsCenter.addRouteGroupDynamic("activity", atlas -> {
            atlas.put("/activity/detail", RouteMeta.build(RouteType.ACTIVITY, AnimeDetailAty.class, "/activity/detail", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/read", RouteMeta.build(RouteType.ACTIVITY, ReadAty.class, "/activity/read", "activity", null, -1, Integer.MIN_VALUE));
        });
        ARouter.init(app);
        // Cleared so the wait below sees this case's init finish, not the flag left true by an
        // earlier case.
        Anime.isInited = false;
        app.init();
        // The guest must also exist on the server, or guest would be null for the case.
        waitFor(() -> Anime.isInited && UserManager.getInstance().getUser() != null
                && server.accounts.containsKey(UserManager.getInstance().getUser().id));
        // A null here would break every check of favourites, history, gold or purchases.
        guest = server.accounts.get(UserManager.getInstance().getUser().id);
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
        System.clearProperty("comic.server");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 20000 ms, idling the main looper between checks so posted callbacks run
        // and background responses are delivered.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checked once more after the loop so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    private AnimeDetailAty openDetail(int comicId) throws InterruptedException {
        AnimeDetailAty detail = Robolectric.buildActivity(AnimeDetailAty.class,
                new Intent().putExtra("comic_id", comicId)).setup().get();
        // Chapters and the may-like section come from separate requests; waiting for both means
        // the screen is fully loaded.
        waitFor(() -> detail.adapter.getItemCount() > 0 && detail.binding.includeMayLike.getRoot().getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The reader the detail screen routed to, started with the intent it sent. */
    private ActivityController<ReadAty> openedReader(int chapterId) throws InterruptedException {
        // The detail screen's click only records a start; this pops that intent, so each call
        // consumes one start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadAty.class.getName(), intent.getComponent().getClassName());
        // The chapter the detail screen chose; a missing extra reads as 0 and fails.
        assertEquals(chapterId, intent.getIntExtra("chapter_id", 0));
        ActivityController<ReadAty> controller = Robolectric.buildActivity(ReadAty.class, intent).setup();
        return controller;
    }

    @Test
    public void detailShowsTheComicAndFavouritesIt() throws Exception {
        AnimeDetailAty detail = openDetail(1);
        assertEquals("Iron Lantern", detail.binding.txtComicName.getText().toString());
        // Comic 1 has 2 highlights and 4 chapters on the server.
        assertEquals(2, detail.highlightAdapter.getItemCount());
        assertEquals(4, detail.adapter.getItemCount());
        // Row 2 is a paid chapter, so its lock icon is shown.
        ItemDetailChapterBinding locked = (ItemDetailChapterBinding) ((com.zlw.base.ui.adapter.BaseRecyclerAdapter.BaseViewHolder)
                detail.binding.chapterRecycler.findViewHolderForAdapterPosition(2)).binding;
        assertEquals(View.VISIBLE, locked.lockIcon.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.recommendHeader.getVisibility());

        detail.binding.favoriteButton.performClick();
        // The label changes only after the server accepts the favourite, so the server's favs set
        // is checked afterwards.
        waitFor(() -> detail.getString(R.string.un_collect).equals(detail.binding.favoriteText.getText().toString()));
        assertTrue(guest.favs.contains(1));
        detail.binding.favoriteButton.performClick();
        waitFor(() -> detail.getString(R.string.collect).equals(detail.binding.favoriteText.getText().toString()));
        assertFalse(guest.favs.contains(1));
    }

    @Test
    public void readingShowsPagesInEachModeRecordsHistoryAndTheReadButtonResumes() throws Exception {
        AnimeDetailAty detail = openDetail(1);
        detail.binding.readButton.performClick();
        ActivityController<ReadAty> controller = openedReader(101);
        ReadAty reader = controller.get();
        // Chapter 101 has 4 pages on the server, and the reader starts in the vertical list.
        waitFor(() -> reader.images.size() == 4);
        assertEquals(View.VISIBLE, reader.binding.recyclerView.getVisibility());

        // Normal mode swaps the list for the pager, whose adapter holds the same 4 pages.
        reader.topBinding.rbNormal.performClick();
        assertEquals(View.VISIBLE, reader.binding.viewPager.getVisibility());
        assertEquals(4, reader.horizontalAdapter.getCount());
        reader.topBinding.rbPage.performClick();
        // Page mode is readMode 2.
        assertEquals(2, reader.readMode);
        reader.topBinding.rbScroll.performClick();
        assertEquals(View.VISIBLE, reader.binding.recyclerView.getVisibility());

        // Next chapter from the foot, then back to the first from the chapter menu.
        reader.footView.findViewById(R.id.btn_next).performClick();
        // Chapter 102 has 3 pages; both the page count and the chapter id are awaited so stale
        // pages don't pass.
        waitFor(() -> reader.images.size() == 3 && reader.chapterId == 102);
        assertEquals(3, reader.horizontalAdapter.getCount());
        // Turning the device keeps the reader on its chapter; landscape reads by scrolling only.
        reader.topBinding.rgScreen.check(R.id.rb_landscape);
        // The new qualifier and configurationChange rotate the reader; assertSame proves the same
        // activity instance handles the change instead of being recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(reader, controller.get());
        assertEquals(102, reader.chapterId);
        // In landscape the mode is 1, the scrolling mode, and normal mode can't be chosen.
        assertEquals(1, reader.readMode);
        assertFalse(reader.topBinding.rbNormal.isEnabled());
        reader.topBinding.btnChapterList.performClick();
        // Idles so the chapter list opened by the button is laid out; row 0 is chapter 101.
        shadowOf(Looper.getMainLooper()).idle();
        reader.topBinding.rvChapterList.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> reader.images.size() == 4 && reader.chapterId == 101);

        // Reading is recorded in the local database on an io thread; the latest record for comic 1
        // must name chapter 101.
        waitFor(() -> CdbHelper.getInstance().singleChapterLookedsInComic(1).subscribeOn(Schedulers.io()).blockingGet()
                .get(0).chapterId == 101);
        // Pausing the reader sends the reading history, which the server stores under comic id 1.
        controller.pause();
        waitFor(() -> guest.history.containsKey(1) && guest.history.get(1).get("chapter_id").getAsInt() == 101);

        // The detail's read button opens the chapter read last.
        waitFor(() -> detail.comicContext.currentChapterId == 101);
        // The button's label is built from the last-read chapter.
        waitFor(() -> "Continue Ch.1".equals(detail.binding.readButton.getText().toString()));
        detail.binding.readButton.performClick();
        ActivityController<ReadAty> second = openedReader(101);
        ReadAty again = second.get();
        // The reopened reader uses readMode 1, the mode the previous reader left.
        waitFor(() -> again.images.size() == 4 && again.readMode == 1);

        // Left at page 3, the chapter opens there again.
        again.setImagePosition(2, 0);
        waitFor(() -> CdbHelper.getInstance().singleChapterLookedsInComic(1).subscribeOn(Schedulers.io()).blockingGet()
                .get(0).lastChapterReadPosition == 2);
        second.pause();
        detail.binding.readButton.performClick();
        ReadAty resumed = openedReader(101).get();
        LinearLayoutManager pages = (LinearLayoutManager) resumed.binding.recyclerView.getLayoutManager();
        // The third reader scrolls its list to the stored page, so the first visible item is index
        // 2.
        waitFor(() -> resumed.images.size() == 4 && pages.findFirstVisibleItemPosition() == 2);
    }

    @Test
    public void aChapterGoneFromTheListLeavesTheReadButtonToStartAndATipOpensItsOwnChapter() throws Exception {
        // Records chapter 399 as read for comic 3, a chapter that comic's chapter list does not
        // contain.
        CdbHelper.getInstance().openComic(3, 399);
        waitFor(() -> !CdbHelper.getInstance().singleChapterLookedsInComic(3).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        List<Throwable> lost = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected, so "[]" shows none was raised.
        RxJavaPlugins.setErrorHandler(lost::add);
        AnimeDetailAty detail = openDetail(3);
        waitFor(() -> detail.comicContext.currentChapterId == 399);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", lost.toString());
        // With the stored chapter missing from the list, the button offers read_now instead of a
        // continue label.
        assertEquals(detail.getString(R.string.read_now), detail.binding.readButton.getText().toString());

        AnimeDetailAty first = openDetail(1);
        first.binding.readButton.performClick();
        ReadAty reader = openedReader(101).get();
        waitFor(() -> reader.images.size() == 4);
        for (int chapter : new int[]{101, 102}) {
            // TipsJson is an inner class, so it is made from a ChapterReadJson instance.
            reader.comicContext.findChapter(chapter).tips = new ChapterReadJson().new TipsJson();
            reader.comicContext.findChapter(chapter).tips.title = "Notice";
        }
        // Chapter 101's tip is shown and cancelled; chapter 102's tip is then confirmed, which
        // opens chapter 102 and its 3 pages.
        reader.checkNoTipsAndShow(101);
        waitFor(() -> reader.tipDialog != null && reader.tipDialog.isShowing());
        reader.tipDialog.cancel();
        reader.checkNoTipsAndShow(102);
        waitFor(reader.tipDialog::isShowing);
        reader.tipDialog.findViewById(R.id.tip_confirm).performClick();
        waitFor(() -> reader.chapterId == 102 && reader.images.size() == 3);
    }

    @Test
    public void aReaderOpenedBeforeItsComicIsKnownShowsTheChapter() throws Exception {
        List<Throwable> lost = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(lost::add);
        // The server is busy until the reader has read its settings.
        CountDownLatch busy = Host.busy(server);
        // as the downloads list opens a chapter
        CdbHelper.getInstance().openComic(4, 401);
        ReadAty reader = Robolectric.buildActivity(ReadAty.class,
                new Intent().putExtra("comic_id", 4).putExtra("chapter_id", 401)).setup().get();
        // Waits until the read mode is set from the stored settings, or an error appears, before
        // the server is let go.
        waitFor(() -> reader.topBinding.rgReadMode.getCheckedRadioButtonId() != -1 || !lost.isEmpty());
        busy.countDown();
        // Releasing the server while nothing failed proves the reader read its settings without
        // the comic's data.
        assertEquals("[]", lost.toString());
        waitFor(() -> reader.images.size() == 3);
    }

    @Test
    public void aLockedChapterShowsTheLockSheetAndBuyingWithCoinsUnlocksIt() throws Exception {
        // A check-in gives the guest 5 gold, the price of chapter 202.
        UserManager.getInstance().dailyCheckIn2().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(5, guest.gold);
        AnimeDetailAty detail = openDetail(2);
        // Row 1 of comic 2 is chapter 202, which is locked.
        detail.binding.chapterRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReadAty reader = openedReader(202).get();
        waitFor(() -> reader.lockWindow != null && reader.lockWindow.isShowing());
        assertEquals("5 coins", ((TextView) reader.lockWindow.findViewById(R.id.txt_chapter_gold)).getText().toString());

        reader.lockWindow.findViewById(R.id.btn_unlock).performClick();
        waitFor(() -> reader.images.size() == 3);
        assertFalse(reader.lockWindow.isShowing());
        assertFalse(reader.isFinishing());
        // Unlocking spends all 5 gold and records chapter 202 as bought on the server.
        assertEquals(0, guest.gold);
        assertTrue(guest.bought.contains(202));
    }
}
