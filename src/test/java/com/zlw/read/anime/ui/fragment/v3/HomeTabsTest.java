/*
 * Robolectric tests that drive the home screen against a local ComicServer. setUp clears the
 * static app state, points the app at the server, waits until app init and the user refresh have
 * both finished, and then hosts the recommend fragment in a bare activity. It then waits until
 * that fragment's category-1 list has rows. The tests page that list, post EventBus events and
 * read tab visibility, always waiting on the main looper through idleUntil. tearDown restores the
 * default page size and clears the same state again, so a later test in the same JVM starts clean.
 */
package com.zlw.read.anime.ui.fragment.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.anime.data.vs_vip.AppVerifyJson;
import com.zlw.base.ui.adapter.BaseRecyclerAdapter;
import com.zlw.read.anime.Anime;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.ui.fragment.main.PageListFm;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.server.ComicServer;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.cache.CacheManger;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabsTest {

    /**
     * Shared by both tests: the server is started and the two fragments are filled in by setUp.
     */
    private ComicServer server;
    private V3IndexFm home;
    private PageListFm list;

    /** The app's state that outlives a test in this JVM: each test starts the app afresh. */
    private static void startOver() {
        // Both flags are reset so that the wait in setUp cannot pass on values left over from an
        // earlier test.
        Anime.isInited = false;
        Anime.isUserRefresh = false;
        // Nulling the singletons makes the next getInstance build fresh managers, with their own
        // client and cache.
        HttpManager.instance = null;
        CacheManger.instance = null;
    }

    @Before
    public void setUp() throws Exception {
        startOver();
        server = new ComicServer();
        // Four rows per page makes the recommend list span three pages, so more than one load is
        // exercised; tearDown sets it back to 12.
        ComicServer.PAGE_SIZE = 4;
        // Set before Host.start so the app's requests reach this server's URL.
        System.setProperty("comic.server", server.url);
        Anime app = (Anime) Host.start();
        app.init();
        // Blocks until init has finished and the user refresh flag, which startOver cleared, has
        // been set again.
        idleUntil(() -> app.isInited() && Anime.isUserRefresh);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is built through its ARouter path and cast, so the test gets whatever class
        // that route maps to.
        home = (V3IndexFm) ARouter.getInstance().build("/page/recommend").navigation();
        // commitNow attaches the fragment at once, so its child fragments can be created while the
        // looper idles.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The list fragment and its rows appear only after the first page arrives, so both null
        // and empty count as not ready.
        idleUntil(() -> firstList() != null && firstList().adapter.getItemCount() > 0);
        list = firstList();
    }

    @After
    public void tearDown() {
        ComicServer.PAGE_SIZE = 12;
        startOver();
        server.stop();
        System.clearProperty("comic.server");
    }

    /**
     * Returns the first child PageListFm whose categoryType is 1, or null while none has been
     * attached yet.
     */
    private PageListFm firstList() {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof PageListFm && ((PageListFm) f).categoryType == 1) return (PageListFm) f;
        }
        return null;
    }

    /**
     * Runs queued main-looper tasks until the condition holds or 20 s of wall time pass, then
     * asserts the condition so a timeout fails the test instead of hanging it.
     */
    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private int last() {
        // Style of the adapter's final row; calling it on an empty adapter would index -1.
        return list.adapter.items.get(list.adapter.getItemCount() - 1).style;
    }

    @Test
    public void recommendListPagesThroughTheServerAndRefreshesOnLogin() {
        // banner, 2 section titles, 7 comics: pages of 4, 4 and 2 rows, the last one ending with "no more"
        assertEquals("recommend", list.name);
        assertEquals(4, list.adapter.getItemCount());
        assertTrue(list.hasMore());
        // Asks for page 1, which adds four rows: 4 becomes 8.
        list.finishLoadMore();
        idleUntil(() -> list.adapter.getItemCount() == 8);
        // the first section's three covers (weight 4 of 12) share a row
        idleUntil(() -> list.layoutManager.findViewByPosition(4) != null);
        View first = list.layoutManager.findViewByPosition(2);
        View third = list.layoutManager.findViewByPosition(4);
        // With weight 4 of 12, three covers fit in one row: the same top, and the first ends
        // before the second begins.
        assertEquals(first.getTop(), third.getTop());
        assertTrue(first.getRight() <= list.layoutManager.findViewByPosition(3).getLeft());
        list.finishLoadMore();
        // The last page adds two rows plus the closing row: 8 + 2 + 1 = 11.
        idleUntil(() -> list.adapter.getItemCount() == 11);
        // Style 65 is the closing row, and after it hasMore turns false.
        assertEquals(65, last());
        assertFalse(list.hasMore());

        // A login event reloads the list from page 0, so it drops back to four rows and paging
        // starts over.
        EventBus.getDefault().post(new Event.EventLoginOk());
        idleUntil(() -> list.adapter.getItemCount() == 4);
        assertEquals(0, list.page);
        assertTrue(list.hasMore());
    }

    @Test
    public void categoryTabsFollowTheAuditFlag() throws Exception {
        // Three tabs exist in the adapter, whether or not they are visible.
        assertEquals(3, home.tabAdapter.getItemCount());
        idleUntil(() -> home.binding.rlv.getChildCount() == 3);
        // Under the initial audit state the tab at index 1 is hidden.
        assertEquals(View.GONE, home.binding.rlv.getChildAt(1).getVisibility());
        // a hidden tab's view bound again for the first tab shows it
        home.tabAdapter.onBindViewHolder((BaseRecyclerAdapter.BaseViewHolder) home.binding.rlv.getChildViewHolder(home.binding.rlv.getChildAt(2)), 0);
        assertEquals(View.VISIBLE, home.binding.rlv.getChildAt(2).getVisibility());

        // the server's accounts carry a bit for each category it serves
        AppVerifyJson audit = new AppVerifyJson();
        // An audit answer with appIsVerify false is stored in Cache, and the event tells the home
        // fragment to read it again.
        audit.appIsVerify = false;
        Cache.getInstance().put(Cache.Key.IS_AUDIT, audit);
        EventBus.getDefault().post(new Event.EventAudit());
        // After the event both formerly hidden tabs, 1 and 2, are visible.
        idleUntil(() -> home.binding.rlv.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.binding.rlv.getChildAt(2).getVisibility());
    }
}
