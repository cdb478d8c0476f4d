/*
 * Robolectric tests of app start and the main screens, each against a fresh ComicServer. They
 * cover the init chain (hosts, config, guest sign-in), a failed device activation, the user page,
 * tabs driven by the config, installing a downloaded update, switching language, paging the
 * favourites shelf, and reporting the install referrer. Several tests stop the default server and
 * launch against a subclass that overrides post or config, to inject a failure or a different
 * config. tearDown stops the server and resets ComicServer's shared page size.
 */
package com.zlw.read.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;



import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.anime.data.ConfigJson;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.aty.LoginActivity;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.fragment.main.PageListFm;
import com.zlw.read.anime.ui.fragment.main.TabFm;
import com.zlw.read.anime.ui.fragment.main.UserFm;
import com.zlw.server.ComicServer;
import com.zlw.thttp.ApiManager;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.cache.CacheManger;
import com.blankj.utilcode.util.SPUtils;
import com.zlw.thttp.core.HttpInterceptor;
import com.zlw.thttp.data.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitTest {

    /**
     * Replaced in some tests by a subclass before the app is launched.
     */
    private ComicServer server;

    @Before
    public void setUp() throws Exception {
        server = new ComicServer();
    }

    @After
    public void tearDown() {
        // PAGE_SIZE is static and the shelf test sets it to 4, so it is reset to 12 for the tests
        // that follow.
        ComicServer.PAGE_SIZE = 12;
        server.stop();
    }

    @Test
    public void initChainSavesHostsLoadsConfigAndSignsInTheGuest() throws Exception {
        Anime app = Host.startApp(server);
        assertTrue(app.isInited());
        assertTrue(Cache.getInstance().get(Cache.Key.CONFIG) instanceof ConfigJson);
        // Run and blocked on the io scheduler so the lookup stays off the test's main thread; the
        // stored "logicapi" host must be the test server's URL.
        assertEquals(server.url, Observable.fromCallable(() -> HttpManager.fetchUrl("logicapi").blockingFirst())
                .subscribeOn(Schedulers.io()).blockingFirst());
        assertNotNull(UserManager.getInstance().getUser());
        // The guest has a user but is not logged in, while the interceptor already carries its id
        // and a non-empty token.
        assertFalse(UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser()));
        assertEquals(UserManager.getInstance().getUser().id, HttpInterceptor.userId);
        assertFalse(TextUtils.isEmpty(HttpInterceptor.token));
    }

    @Test
    public void aFailedDeviceActivationIsReportedToTheStartAndNotAskedAgain() throws Exception {
        // The default server is stopped before a subclass takes its place.
        server.stop();
        int[] activations = {0};
        server = new ComicServer() {
            @Override
            public Response<Object> post(String path, Map<String, String> f, byte[] body, Account me) {
                // Every activation attempt is counted and answered with a failure.
                if (path.equals("auth/reg_active.api")) {
                    activations[0]++;
                    return fail("server busy");
                }
                return super.post(path, f, body, me);
            }
        };
        // Start still completes, and isUserRefresh becomes true, with exactly one activation
        // request made.
        Host.freshInstall(server).init();
        assertTrue(Host.idleUntil(() -> Anime.isUserRefresh));
        assertEquals(1, activations[0]);
    }

    @Test
    public void userPageOpensLoginForTheGuestSyncsTheReminderShowsTheLoggedInUserAndClearsTheCache() throws Exception {
        MainActivity main = Host.launch(server);
        UserFm user = (UserFm) main.fragments[3];
        user.binding.userHeader.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A guest's tap on the header starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Turning the switch off is synced to the server, so the account's setting JSON has
        // is_reminder false.
        user.binding.reminderSwitch.performClick();
        ComicServer.Account account = server.accounts.get(UserManager.getInstance().getUser().id);
        assertTrue(Host.idleUntil(() -> account.setting != null));
        assertTrue(account.setting, account.setting.contains("\"is_reminder\":false"));

        int[] registered = {0};
        // Code 1 is success, matching the server's code convention.
        UserManager.getInstance().regEmail2("eve@example.com", "secret1", (code, msg) -> registered[0] = code);
        assertTrue(Host.idleUntil(() -> registered[0] == 1));
        // Posting EventLoginOk makes the page show the newly registered user's nickname.
        EventBus.getDefault().post(new Event.EventLoginOk());
        assertEquals("eve", user.binding.nickname.getText().toString());

        user.binding.clearCache.performClick();
        user.cacheWarnDialog.findViewById(R.id.warn_ok).performClick();
        // Confirming the dialog empties the cache directory and resets the size label to "0kb".
        assertEquals(0, main.getCacheDir().list().length);
        assertEquals("0kb", user.binding.cacheSizeText.getText().toString());
    }

    @Test
    public void theLauncherOpensTheMainScreenWithTheConfigsTabs() throws Exception {
        MainActivity main = Host.launch(server);
        List<String> tabs = new ArrayList<>();
        // The tab names come from the cached config's bottom menu; each of the four must appear as
        // text somewhere on the screen.
        for (ConfigJson.BottomMenuJson menu : ((ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG)).page.bottomMenu) {
            tabs.add(menu.name);
        }
        assertEquals(4, tabs.size());
        for (String tab : tabs) {
            assertTrue(tab, hasText(main.getWindow().getDecorView(), tab));
        }
    }

    @Test
    public void aConfigWithoutABottomMenuStillOpensTheTabs() throws Exception {
        server.stop();
        server = new ComicServer() {
            @Override
            public ConfigJson config() {
                ConfigJson config = super.config();
                // With an empty bottom menu, tab clicks must still switch the visible fragment.
                config.page.bottomMenu.clear();
                return config;
            }
        };
        MainActivity main = Host.launch(server);
        assertTrue(main.fragments[0].isVisible());
        main.binding.tab2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments[1].isVisible());
        assertFalse(main.fragments[0].isVisible());
        // nor without a page section
        ((ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG)).page = null;
        main.binding.tab3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments[2].isVisible());
    }

    @Test
    public void anUpdateOfTheDownloadTypeIsInstalledFromWhereItWasSaved() throws Exception {
        server.stop();
        server = new ComicServer() {
            @Override
            public ConfigJson config() {
                ConfigJson config = super.config();
                config.update = new ConfigJson.UpdateJson();
                config.update.verify = new ConfigJson.VerifyJson();
                // With redirect type "dl", confirming the update dialog queues a DownloadManager
                // request whose id is main.downLoadId.
                config.update.verify.redirectType = "dl";
                config.update.verify.redirectUrl = url + "/update.apk";
                config.update.verify.redirect = new ConfigJson.Redirect();
                config.update.verify.redirect.title = "2.0";
                config.update.verify.redirect.content = "Faster pages";
                return config;
            }
        };
        MainActivity main = Host.launch(server);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.updateDialog.findViewById(R.id.warn_ok).performClick();
        // the download manager saves the file where it was asked to, then says it is done
        File saved = new File(shadowOf(shadowOf(main.manager).getRequest(main.downLoadId)).getDestination().getPath());
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());
        // The completion broadcast carries the matching id, after which the app starts an
        // ACTION_VIEW intent for the saved file.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, main.downLoadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void languageSwitchFetchesTheConfigForTheNewLanguageAndRecreatesTheScreen() throws Exception {
        MainActivity main = Host.launch(server);
        UserFm user = (UserFm) main.fragments[3];
        // The English config (language 0) is rewritten in the cache so its first tab reads "Kept";
        // a "Home" tab later shows the cached copy was not used.
        String english = ApiManager.buildCacheKey(0, DataConsole.config.path, "0");
        CacheManger.instance.put(english, CacheManger.instance.get(english).replace("\"Home\"", "\"Kept\""));
        user.binding.language.performClick();
        // Item 1 selects language 1, which is saved in the "setting" preferences.
        shadowOf(user.languageDialog.getListView()).performItemClick(1);
        // The switch recreates the main screen, so the test waits for the old activity to be
        // destroyed.
        assertTrue(Host.idleUntil(main::isDestroyed));
        assertEquals(1, SPUtils.getInstance("setting").getInt("language"));
        // The config kept for English is not reused: the server is asked again.
        assertEquals("Home", ((ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG)).page.bottomMenu.get(0).name);
    }

    @Test
    public void theShelfTabShowsTheWholeFavouritesListOnScreen() throws Exception {
        MainActivity main = Host.launch(server);
        main.binding.tab3.performClick();
        TabFm shelf = (TabFm) main.fragments[2];
        PageListFm favourites = (PageListFm) shelf.fragments[0];
        // An empty shelf shows the status view's btn_do.
        assertTrue(Host.idleUntil(() -> favourites.statusView != null && favourites.statusView.findViewById(R.id.btn_do).isShown()));
        // the empty shelf's button opens the Types tab
        favourites.statusView.findViewById(R.id.btn_do).performClick();
        assertEquals(1, main.currentPageIndex);

        main.binding.tab3.performClick();
        // With pages of 4, five favourites would need two pages; expecting 6 items shows the shelf
        // takes them all at once.
        ComicServer.PAGE_SIZE = 4;
        for (int comic = 1; comic <= 5; comic++) {
            // Each favourite is saved on the io scheduler, and the test blocks until it is done.
            UserManager.getInstance().favComic(comic + "").subscribeOn(Schedulers.io()).blockingFirst();
        }
        // The event makes the shelf load its list again.
        EventBus.getDefault().post(new Event.EventFav());
        // five favourites and the "no more" row, in one answer
        assertTrue(Host.idleUntil(() -> favourites.adapter.getItemCount() == 6 && favourites.getRecyclerView().getChildCount() > 0));
        assertEquals(65, favourites.adapter.items.get(5).style);
        assertFalse(favourites.hasMore());
        // The pager and the first row have real height, so the list is actually visible and not
        // just filled.
        assertTrue(shelf.binding.viewPager.getHeight() > 0);
        View row = favourites.getRecyclerView().getChildAt(0);
        assertTrue(row.isShown() && row.getHeight() > 0);
        // a new view of the same shelf gets its pager and bar again
        main.getSupportFragmentManager().beginTransaction().detach(shelf).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(shelf).commitNow();
        assertNotNull(shelf.binding.viewPager.getAdapter());
        assertTrue(shelf.appBar.isAttachedToWindow());
    }

    @Test
    public void theInstallReferrerReachesTheServerOnceFromTheStart() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before launch and cleared in finally, so no other test sees a referrer.
        System.setProperty("install.referrer", "utm_source=friend");
        try {
            Host.launch(server);
            // Done when the server holds a referrer and the REFERRER preference is gone; the
            // referrer is filed under the device id, and the referrer subscription is cleared.
            assertTrue(Host.idleUntil(() -> !server.referrers.isEmpty() && !SPUtils.getInstance().contains("REFERRER")));
            assertEquals("utm_source=friend", server.referrers.get(UserManager.getInstance().deviceId));
            assertNull(UserManager.getInstance().referrerDisposable);
        } finally {
            System.clearProperty("install.referrer");
        }
    }

    /**
     * Searches the view tree depth-first and returns at the first TextView whose text equals the
     * given text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
