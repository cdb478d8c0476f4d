/*
 * Tests search, rank, page/more, web, about and feedback screens against a new ComicServer for
 * each case, after resetting the app's singletons and running its init. setUp waits for init and
 * the user refresh before registering the ARouter routes, so navigation during a case uses this
 * app; /page/list and /activity/detail map to a plain Fragment and a plain Activity. tearDown
 * destroys ARouter, stops the server and resets again, so no case sees another's app, server or
 * prefs. Screens are checked through the intents they start, the arguments they give hosted
 * fragments and data read back from the server.
 */
package com.zlw.read.anime.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.SPUtils;
import com.zlw.anime.data.ConfigJson;
import com.zlw.read.anime.Anime;
import com.zlw.read.anime.Host;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.UserManager;
import com.zlw.server.ComicServer;
import com.zlw.thttp.ApiManager;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.cache.CacheManger;
import com.zlw.thttp.data.Data;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Search, rank, page/more, web page, about and feedback against the stand-in server, after the
 * app's own init. The list fragment at /page/list is a plain Fragment here, so the lists' rows are
 * not shown; what the screens send it and what the server serves are checked instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndInfoScreensTest {

    /**
     * Made per case; tearDown stops it.
     */
    private ComicServer server;
    private Application app;

    /** The app's singletons outlive a case: they start again with the next server and app. */
    static void resetApp() {
        // Cleared so the next getInstance calls build new instances bound to the new app and
        // server url.
        HttpManager.instance = null;
        CacheManger.instance = null;
        UserManager.instance = null;
        SPUtils.getInstance("user").clear(); // the cached prefs of an earlier app keep its guest
        // Both flags are awaited in setUp, so they must start false or the wait would pass at
        // once.
        Anime.isInited = Anime.isUserRefresh = false;
    }

    @Before
    public void setUp() throws Exception {
        server = new ComicServer();
        System.setProperty("comic.server", server.url);
        resetApp();
        app = Host.start();
        ((Anime) app).init();
        // The user refresh must finish too, so the guest and config are loaded before a screen
        // opens.
        waitFor(() -> ((Anime) app).isInited() && Anime.isUserRefresh);
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        // /page/list resolves to a plain Fragment, so screens get their list fragment and its
        // arguments without its rows.
        LogisticsCenter.addRouteGroupDynamic("page", atlas -> atlas.put("/page/list",
                RouteMeta.build(RouteType.FRAGMENT, Fragment.class, "/page/list", "page", null, -1, Integer.MIN_VALUE)));
        // /activity/detail opens a plain Activity; the tests read only the comic_id extra of that
        // start.
        LogisticsCenter.addRouteGroupDynamic("activity", atlas -> atlas.put("/activity/detail",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/activity/detail", "activity", null, -1, Integer.MIN_VALUE)));
        // Initialised after the routes are added and after the app's init.
        ARouter.init(app);
    }

    /** ARouter keeps the context it was started with: it starts again with the next case's app. */
    @After
    public void tearDown() {
        // ARouter.destroy requires debug mode; without destroy the next case's init would keep
        // this app's context.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop();
        System.clearProperty("comic.server");
        resetApp();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 seconds in nanoseconds; each pass checks it first, so a timeout fails
        // with "timed out".
        long end = System.nanoTime() + 20_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The typing pause the search waits for: it reads the wall clock. */
    static void pause() throws InterruptedException {
        // The sleep moves the real clock that the search's check reads, and idleFor then runs
        // main-looper tasks due in the next 500 ms.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Fragment hosted(Activity activity, int container) {
        // The fragment now in the given container, found through the support fragment manager.
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    Intent nextStarted() {
        // Idles first so starts posted to the main looper have happened before the intent is
        // popped.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void searchShowsMatchesAndAnOpenedResultIsKeptInTheHistoryUntilCleared() throws Exception {
        SearchAty search = Robolectric.buildActivity(SearchAty.class).setup().get();
        ConfigJson config = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        // One view per configured hot keyword.
        assertEquals(config.def.hotKeywords.size(), search.binding.hotKeysLayout.getChildCount());
        search.binding.hotKeysLayout.getChildAt(0).performClick();
        String hot = ((TextView) search.binding.hotKeysLayout.getChildAt(0)).getText().toString();
        for (ConfigJson.HotJson h : config.def.hotKeywords) {
            // The tapped keyword is matched by name in the config; its appUrl.id must be the
            // comic_id of the started screen, and with no match nothing is asserted.
            if (h.name.equals(hot)) assertEquals(Integer.parseInt(h.appUrl.id), nextStarted().getIntExtra("comic_id", 0));
        }

        search.binding.searchEdit.setText("lantern");
        pause();
        RecyclerView result = search.binding.resultRecycler;
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(2, result.getAdapter().getItemCount()); // Iron Lantern and the "no more" row
        // Laid out so the result row has a view holder to click.
        result.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        result.layout(0, 0, 1080, 1920);
        result.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, nextStarted().getIntExtra("comic_id", 0));
        search.binding.searchEdit.setText("");
        pause();
        // Emptying the text hides the results after the same pause.
        assertEquals(View.GONE, result.getVisibility());

        SearchAty again = Robolectric.buildActivity(SearchAty.class).setup().get();
        waitFor(() -> again.binding.historyContainer.getVisibility() == View.VISIBLE);
        // A new search screen loads the opened result into its history.
        assertEquals("Iron Lantern", ((TextView) again.binding.historyContainer.getChildAt(0)).getText().toString());
        again.binding.historyContainer.getChildAt(0).performClick();
        assertEquals(1, nextStarted().getIntExtra("comic_id", 0));
        again.binding.clearHistory.performClick();
        waitFor(() -> again.binding.historyContainer.getVisibility() == View.GONE);
        SearchAty cleared = Robolectric.buildActivity(SearchAty.class).setup().get();
        // A fresh screen loads its history asynchronously; the wait and idle let that load finish
        // before the hidden history is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cleared.binding.historyContainer.getVisibility());
    }

    @Test
    public void rankListsDayAndWeekSwitchedByTheRadioGroupAndBySwiping() {
        RankAty rank = Robolectric.buildActivity(RankAty.class).setup().get();
        // The rank screen's two fragments get "day" and "week" as their name argument.
        assertEquals("day", rank.fragments[0].getArguments().getString("name"));
        assertEquals("week", rank.fragments[1].getArguments().getString("name"));
        rank.binding.rbComments.setChecked(true);
        // The radio group and the pager stay in step in both directions: checking a button
        // switches the page and swiping back checks the other button.
        assertEquals(1, rank.binding.viewPager.getCurrentItem());
        rank.binding.viewPager.setCurrentItem(0);
        assertTrue(rank.binding.rbReply.isChecked());
    }

    @Test
    public void pageAndMoreShowTheirTitleAndHostTheListTheyAreGiven() {
        PageAty page = Robolectric.buildActivity(PageAty.class, new Intent(app, PageAty.class)
                .putExtra("TITLE", "Purchased").putExtra("name", "purchased_comics")).setup().get();
        assertEquals("Purchased", page.binding.toolbar.getTitle().toString());
        // The name extra is passed on as the hosted list fragment's argument.
        assertEquals("purchased_comics", hosted(page, R.id.container).getArguments().getString("name"));
        MoreAty more = Robolectric.buildActivity(MoreAty.class, new Intent(app, MoreAty.class)
                .putExtra("TITLE", "Hot").putExtra("ID", "hot")).setup().get();
        assertEquals("Hot", more.binding.toolbar.getTitle().toString());
        // MoreAty passes its ID extra to the hosted fragment instead of name.
        assertEquals("hot", hosted(more, R.id.container).getArguments().getString("ID"));
    }

    @Test
    public void webPageShowsItsTitleAndOpensItsUrl() {
        WebAty web = Robolectric.buildActivity(WebAty.class, new Intent(app, WebAty.class)
                .putExtra("title", "Privacy").putExtra("url", server.url + "/privacy")).setup().get();
        assertEquals("Privacy", web.binding.txtTitle.getText().toString());
        // The WebView shadow records the url the screen loaded.
        assertEquals(server.url + "/privacy", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheConfigLinks() {
        AboutAty about = Robolectric.buildActivity(AboutAty.class).setup().get();
        assertEquals("Version 2.0.4", about.binding.versionText.getText().toString());
        about.binding.websiteButton.performClick();
        // The links come from the server's config: its root url for the website and /privacy for
        // the policy.
        assertEquals(server.url + "/", shadowOf(about).getNextStartedActivity().getDataString());
        about.binding.privacyButton.performClick();
        assertEquals(server.url + "/privacy", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackIsSentOnlyWithTextThenClearedAndListed() throws Exception {
        FeedbackAty feedback = Robolectric.buildActivity(FeedbackAty.class).setup().get();
        // The feedback screen hosts the list with name "feed".
        assertEquals("feed", hosted(feedback, R.id.fl_container).getArguments().getString("name"));
        assertFalse(feedback.binding.btnSubmit.isEnabled());
        feedback.binding.feedbackInput.setText("  ");
        // Text of only spaces keeps the submit button disabled.
        assertFalse(feedback.binding.btnSubmit.isEnabled());
        feedback.binding.feedbackInput.setText("Pages load slowly");
        assertTrue(feedback.binding.btnSubmit.isEnabled());
        feedback.binding.btnSubmit.performClick();
        // The input is cleared only after sending, so this waits for the server's reply.
        waitFor(() -> feedback.binding.feedbackInput.getText().length() == 0);
        // Reads the feedback list back from the server with the argument "0"; the first entry must
        // hold the sent text.
        Data feed = (Data) ApiManager.request(DataConsole.FEED, new Object[]{"0"}).subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(feed.list.get(0).data.toString().contains("Pages load slowly"));
    }
}
