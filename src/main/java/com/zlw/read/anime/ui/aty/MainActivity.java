/*
 * Hosts the app's main screen, a bottom bar of four tabs over a fragment container. onCreate
 * checks that the cache and the cached config exist and otherwise relaunches the package's launch
 * activity. initTab then builds the tab fragments from the config's bottom menu, loads the daily
 * check-in state and may offer an update. The update path can enqueue an APK with DownloadManager,
 * and CompleteReceiver installs it when the broadcast id matches downLoadId. onResume refreshes
 * the audit flag in Cache, and the EventBus subscriber methods reload check-in after login, logout
 * or refresh events.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zlw.anime.data.ConfigJson;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.ColorUtil;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.dl.FileUtil;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityMainBinding;
import com.zlw.read.anime.ui.fragment.main.TabFm;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.anime.ui.widget.CheckInDialog;
import com.zlw.read.anime.ui.widget.WarnDialog;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.cache.CacheManger;
import com.zlw.thttp.data.Response;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class MainActivity extends BaseActivity<BaseViewModel, ActivityMainBinding> {

    /**
     * Assigned only when a download is enqueued; CompleteReceiver ignores completions while it is
     * still null.
     */
    public DownloadManager manager;
    /**
     * Id returned by enqueue; the receiver compares it with the broadcast's EXTRA_DOWNLOAD_ID so
     * completions of other downloads do nothing.
     */
    public long downLoadId;
    public CompleteReceiver completeReceiver;
    public boolean hasPermission;
    public WarnDialog warnPermissionsDialog;
    public AlertDialog dialog;
    /**
     * Counts storage-permission denials across calls to downLoadApk. Denials 1 and 2 give 1 < 3
     * and 2 < 3 and re-request at once; denial 3 gives 3, which shows warnPermissionsDialog
     * instead.
     */
    public int requestPermissionsTime;
    /**
     * Four fragments, where index 0..3 pairs with tab1..tab4. The array stays null if initTab
     * bails out, and onBackPressed relies on that.
     */
    public Fragment[] fragments;
    /**
     * Zero-based index of the shown fragment; it is set by the tab listeners and read by initTab
     * and onBackPressed.
     */
    public int currentPageIndex = 0;
    public CheckInDialog checkInDialog;
    /**
     * Set once the user opens the check-in dialog from its entry, so later loadCheckIn calls hide
     * the entry straight away.
     */
    public boolean isCheckInBoxOpen;
    /**
     * Gate read by onSaveInstanceState; state is saved only while this is true.
     */
    public boolean isChangeLanguage = false;
    public WarnDialog updateDialog;

    @Override
    public void appInitSuccess() {
        super.appInitSuccess();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen cannot be built without the cache manager singleton. It restarts from the
        // launch intent with CLEAR_TOP and returns before any layout or receiver is set up.
        if (CacheManger.instance == null) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        // initTab works on binding views, so the layout must be set before it runs.
        setContentView(R.layout.activity_main);
        UserManager.getInstance().init(this);
        initTab();
        /* 监听广播 */
        completeReceiver = new CompleteReceiver();
        /* 注册广播 */
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // Runs on every resume. A response with code 1 stores its data under IS_AUDIT and then
        // posts EventAudit, so subscribers read the new value. Errors are only logged.
        UserManager.getInstance().isAudit2()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        if (response.code == 1) {
                            Cache.getInstance().put(Cache.Key.IS_AUDIT, response.data);
                            EventBus.getDefault().post(new Event.EventAudit());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stats are uploaded each time the activity leaves the foreground.
        com.zlw.read.anime.data.StatManage.uploadStats();
    }

    /**
     * Runs from initTab and from each check-in, login or logout event, so it can run many times.
     * Each run replaces the entry's click listener and refetches today's state.
     */
    @SuppressLint("CheckResult")
    private void loadCheckIn() {
        // Hides the entry early once the box has been opened. The response at the code-1 branch
        // can still make it visible again when today_is_check is false.
        if (isCheckInBoxOpen) {
            binding.checkInEntry.setVisibility(View.GONE);
        }
        if (checkInDialog == null)
            checkInDialog = new CheckInDialog(this);

        binding.checkInEntry.setOnClickListener(v -> {
            // The dialog is recreated if it is null when the entry is tapped, so a tap always has
            // a dialog to show.
            if (checkInDialog == null)
                checkInDialog = new CheckInDialog(this);
            if (checkInDialog != null) {
                checkInDialog.showCheckInIfNeeded();
                isCheckInBoxOpen = true;
                binding.checkInEntry.setVisibility(View.GONE);
            }
        });

        UserManager.getInstance().userDailyCheckIn2()
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (response.code == 1) {
                        // The server's today_is_check decides the final visibility: true gives
                        // GONE and false gives VISIBLE. The dialog then gets the same data to draw
                        // the check-in days.
                        binding.checkInEntry.setVisibility(response.data.today_is_check ? View.GONE : View.VISIBLE);
                        if (checkInDialog != null)
                            checkInDialog.bindCheckIns(response.data);
                    }
                }, e -> {
                    LogUtils.d(e.getMessage());
                });
    }

    private void initTab() {
        // Without the cached config the tabs cannot be built. The activity relaunches the same way
        // as onCreate and leaves fragments null.
        ConfigJson config = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (config == null || CacheManger.instance == null) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        loadCheckIn();
        checkUpdate(config);
        // Default order is recommend, type, the subscribed tab and user. It is used when the
        // config has no bottom menu.
        fragments = new Fragment[]{(Fragment) ARouter.getInstance().build("/page/recommend").navigation(), (Fragment) ARouter.getInstance().build("/page/type").navigation(),
                (Fragment) ARouter.getInstance().build("/page/tab").withString("name", "subscribed").navigation(), (Fragment) ARouter.getInstance().build("/main/user").navigation()};
        if (config != null && config.page != null) {
            List<ConfigJson.BottomMenuJson> menuJsons = config.page.bottomMenu;
            // A non-empty bottom menu replaces the defaults. Indexes 0 to 3 are read here and in
            // resetTab, so such a menu must have at least four entries.
            if (menuJsons != null && menuJsons.size() > 0) {
                fragments = new Fragment[]{getFragment(menuJsons.get(0).page), getFragment(menuJsons.get(1).page)
                        , getFragment(menuJsons.get(2).page), getFragment(menuJsons.get(3).page)};
                binding.tabText1.setText(menuJsons.get(0).name);
                binding.tabText2.setText(menuJsons.get(1).name);
                binding.tabText3.setText(menuJsons.get(2).name);
                binding.tabText4.setText(menuJsons.get(3).name);
            }
        }
        // Puts every label and icon into the inactive state before the fragments are added.
        resetTab();
        // Adds all four fragments to the container and shows only the one at currentPageIndex; the
        // tab clicks later switch between them with showHide.
        FragmentUtils.add(getSupportFragmentManager(), fragments, binding.fragmentContainer.getId(), currentPageIndex);

        // Each tab listener follows the same order. It sets the index, then resetTab turns all
        // tabs inactive, then it loads this tab's active icon and dark label, then it shows its
        // fragment. Running resetTab first stops its inactive icon from overwriting the active
        // one.
        binding.tab1.setOnClickListener((v) -> {
            StatManage.onEvent("navigation_1");
            currentPageIndex = 0;
            resetTab();
            // Uses the config captured when initTab ran, not a fresh read from Cache.
            List<ConfigJson.BottomMenuJson> menuJsons = config.page == null ? null : config.page.bottomMenu;
            if (menuJsons != null && menuJsons.size() > 0)
                HttpManager.getInstance().loadImage(menuJsons.get(currentPageIndex).iconActive).into(binding.tabIcon1);
            binding.tabText1.setTextColor(ColorUtil.getColor(this, R.color.text_black_222222));
            FragmentUtils.showHide(currentPageIndex, fragments);
        });

        binding.tab2.setOnClickListener(v -> {
            StatManage.onEvent("navigation_2");
            currentPageIndex = 1;
            resetTab();
            List<ConfigJson.BottomMenuJson> menuJsons = config.page == null ? null : config.page.bottomMenu;
            if (menuJsons != null && menuJsons.size() > 0)
                HttpManager.getInstance().loadImage(menuJsons.get(currentPageIndex).iconActive).into(binding.tabIcon2);
            binding.tabText2.setTextColor(ColorUtil.getColor(this, R.color.text_black_222222));
            FragmentUtils.showHide(currentPageIndex, fragments);
        });

        binding.tab3.setOnClickListener(v -> {
            StatManage.onEvent("navigation_3");
            currentPageIndex = 2;
            resetTab();
            List<ConfigJson.BottomMenuJson> menuJsons = config.page == null ? null : config.page.bottomMenu;
            if (menuJsons != null && menuJsons.size() > 0)
                HttpManager.getInstance().loadImage(menuJsons.get(currentPageIndex).iconActive).into(binding.tabIcon3);
            binding.tabText3.setTextColor(ColorUtil.getColor(this, R.color.text_black_222222));
            FragmentUtils.showHide(currentPageIndex, fragments);
        });

        binding.tab4.setOnClickListener(v -> {
            StatManage.onEvent("navigation_4");
            currentPageIndex = 3;
            resetTab();
            List<ConfigJson.BottomMenuJson> menuJsons = config.page == null ? null : config.page.bottomMenu;
            if (menuJsons != null && menuJsons.size() > 0)
                HttpManager.getInstance().loadImage(menuJsons.get(currentPageIndex).iconActive).into(binding.tabIcon4);
            binding.tabText4.setTextColor(ColorUtil.getColor(this, R.color.text_black_222222));
            FragmentUtils.showHide(currentPageIndex, fragments);
        });

        // Clicks the current tab in code so the startup screen gets the same highlight and
        // fragment as a real tap. On a new activity the index is 0, so tab1 is clicked.
        switch (currentPageIndex) {
            case 0:
                binding.tab1.callOnClick();
                break;
            case 1:
                binding.tab2.callOnClick();
                break;
            case 2:
                binding.tab3.callOnClick();
                break;
            case 3:
                binding.tab4.callOnClick();
                break;
        }
    }

    /**
     * Turns all four labels gray and loads each menu entry's inactive icon. With no menu it
     * returns after the colors, leaving the layout's own icons. It casts the cached CONFIG
     * directly, so that entry must be present.
     */
    private void resetTab() {
        binding.tabText4.setTextColor(ColorUtil.getColor(this, R.color.bottom_menu_gray));
        binding.tabText2.setTextColor(ColorUtil.getColor(this, R.color.bottom_menu_gray));
        binding.tabText1.setTextColor(ColorUtil.getColor(this, R.color.bottom_menu_gray));
        binding.tabText3.setTextColor(ColorUtil.getColor(this, R.color.bottom_menu_gray));
        ConfigJson.PageJson page = ((ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG)).page;
        List<ConfigJson.BottomMenuJson> menuJsons = page == null ? null : page.bottomMenu;
        if (menuJsons == null || menuJsons.size() == 0) return;
        HttpManager.getInstance().loadImage(menuJsons.get(0).icon).into(binding.tabIcon1);
        HttpManager.getInstance().loadImage(menuJsons.get(1).icon).into(binding.tabIcon2);
        HttpManager.getInstance().loadImage(menuJsons.get(2).icon).into(binding.tabIcon3);
        HttpManager.getInstance().loadImage(menuJsons.get(3).icon).into(binding.tabIcon4);
    }

    /**
     * An update is offered only when config.update.verify has a non-empty redirectUrl.
     * forceRedirect is passed to the dialog with the title and content text. The confirm action
     * branches on redirectType: "app" goes to an in-app route, "dl" downloads the APK, and any
     * other value opens the URL in a viewer activity.
     */
    private void checkUpdate(ConfigJson config) {
        if (config == null) return;
        if (config.update == null) return;
        ConfigJson.VerifyJson verifyJson = config.update.verify;
        if (verifyJson == null) return;
        if (TextUtils.isEmpty(verifyJson.redirectUrl)) return;
        if (updateDialog == null)
            updateDialog = new WarnDialog(this);
        updateDialog.show(getString(R.string.check_update), verifyJson.redirect.title + "\n" + verifyJson.redirect.content, verifyJson.forceRedirect, v -> {
            if (TextUtils.equals(verifyJson.redirectType, "app")) {
                openUpdate(config);
            } else if (TextUtils.equals(verifyJson.redirectType, "dl")) {
                // The app name plus the update_download text is used as both the notification
                // title and its description.
                downLoadApk(this, verifyJson.redirectUrl, getResources().getString(R.string.app_name) + getString(R.string.update_download),
                        getResources().getString(R.string.app_name) + getString(R.string.update_download));
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(verifyJson.redirectUrl));
                startActivity(intent);
            }
        });
    }

    /**
     * A URL starting with "manmanga" is used directly as an ARouter path. Any other URL is opened
     * in the web page route with the update string as its title.
     */
    private void openUpdate(ConfigJson config) {
        ConfigJson.VerifyJson verifyJson = config.update.verify;
        if (TextUtils.isEmpty(verifyJson.redirectUrl)) return;
        if (verifyJson.redirectUrl.startsWith("manmanga")) {
            ARouter.getInstance().build(verifyJson.redirectUrl).navigation();
        } else {
            ARouter.getInstance().build("/activity/web")
                    .withString("url", verifyJson.redirectUrl)
                    .withString("title", getResources().getString(R.string.update)).navigation();
        }
    }

    /**
     * Maps a bottom-menu page key to a fragment route. "type", "fav" and "user" are matched, and
     * anything else, including null, falls back to the recommend page.
     */
    private Fragment getFragment(String menu) {
        if (TextUtils.equals(menu, "type")) {
            return (Fragment) ARouter.getInstance().build("/page/type").navigation();
        } else if (TextUtils.equals(menu, "fav")) {
            return (Fragment) ARouter.getInstance().build("/page/tab").withString("name", "subscribed").navigation();
        } else if (TextUtils.equals(menu, "user")) {
            return (Fragment) ARouter.getInstance().build("/main/user").navigation();
        } else
            return (Fragment) ARouter.getInstance().build("/page/recommend").navigation();
    }

    /**
     * Asks for the storage permission group. When granted, it downloads downUrl to FileUtil.path +
     * "cache/update.apk", the same path CompleteReceiver checks. When denied, it retries or warns
     * using requestPermissionsTime.
     */
    public void downLoadApk(Context context, String downUrl, String title, String description) {
        AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(list -> {
            hasPermission = true;
            FileUtil.init();
            File file = new File(FileUtil.path + "cache/update.apk");
            if (file.exists()) {
                // Removes an older APK at the target path, so the file found on completion comes
                // from this download.
                file.delete();
            }
            Uri uri = Uri.parse(downUrl);
            manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Wi-Fi only: DownloadManager keeps the request queued while the device is on any
            // other network.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.setDestinationUri(Uri.fromFile(file));
            request.setVisibleInDownloadsUi(true);
            request.allowScanningByMediaScanner();
            request.setTitle(title);
            request.setDescription(description);
            downLoadId = manager.enqueue(request);//开始下载文件
        }).onDenied(list -> {
            // Each denial increments the counter before the check, so the third denial is the
            // first to reach the warning dialog.
            requestPermissionsTime++;
            if (requestPermissionsTime < 3) {
                downLoadApk(context, downUrl, title, description);
            } else {
                if (warnPermissionsDialog == null)
                    warnPermissionsDialog = new WarnDialog(context);
                // The first callback gives up and clears hasPermission. The second re-requests,
                // and because the counter is already at least 3, another denial shows this dialog
                // again instead of retrying silently.
                warnPermissionsDialog.show(context.getString(R.string.request_permission_prompt), context.getString(R.string.to_update_you_need_to_use), vv -> {
                    hasPermission = false;
                    warnPermissionsDialog.dismiss();
                }, vv -> {
                    downLoadApk(context, downUrl, title, description);
                    warnPermissionsDialog.dismiss();
                });
            }
        }).start();
    }

    /**
     * Sends the app to the background by opening the home screen. NEW_TASK is set because the
     * given context may not be an Activity.
     */
    public static void makeAppBackToHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
        LogUtils.d("----退到后台");
    }

    public void showMainNav() {
        binding.mainNav.setVisibility(View.VISIBLE);
    }

    public void hideMainNav() {
        binding.mainNav.setVisibility(View.GONE);
    }

    /**
     * Takes a one-based index, so 1..4 map to tab1..tab4, unlike the zero-based currentPageIndex.
     * Any other value does nothing.
     */
    public void showTab(int index) {
        if (index == 1) {
            binding.tab1.callOnClick();
        } else if (index == 2) {
            binding.tab2.callOnClick();
        } else if (index == 3) {
            binding.tab3.callOnClick();
        } else if (index == 4) {
            binding.tab4.callOnClick();
        }
    }

    /**
     * If the fragments were never built, the activity finishes and the process exits. Otherwise a
     * TabFm at the current index may consume the press. If it does not, the task moves to the
     * background rather than finishing, so the activity stays alive.
     */
    @Override
    public void onBackPressed() {
        if (fragments == null) {
            finish();
            System.exit(0);
            return;
        }
        if (fragments[currentPageIndex] instanceof TabFm) {
            if (((TabFm) fragments[currentPageIndex]).handleBackPressed()) {
                return;
            }
        }
        moveTaskToBack(true);
    }

    /**
     * 下载广播接收
     */
    public class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns -1 when the extra is missing. Only a match with downLoadId while manager is
            // set leads on to the install step.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // 检查下载完成的ID是否是你之前存储的下载请求ID
            if (downLoadId == id && manager != null) {
                File file = new File(FileUtil.path + "cache/update.apk");
                if (file.exists()) {
                    // Opens the installer when the APK exists at the expected path. Otherwise it
                    // opens the system Downloads list so the user can find the file.
                    startActivity(IntentUtils.getInstallAppIntent(file));
                } else {
                    Intent downloadsIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                    startActivity(downloadsIntent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate can return before registering the receiver, which leaves this null. The check
        // stops unregisterReceiver from being called for a receiver that was never registered.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
    }

    /**
     * Each of the three subscribers re-runs loadCheckIn on the main thread, so the entry and
     * dialog match the new user or check-in state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refCheckIns(Event.EventRefCheckIns event) {
        loadCheckIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginOk(Event.EventLoginOk ok) {
        if (ok != null) {
            loadCheckIn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(Event.EventLogout logout) {
        if (logout != null) {
            loadCheckIn();
        }
    }

    /**
     * The superclass is skipped on ordinary saves, so no state, including fragment state, is
     * stored then. After a language change exactly one save goes through and the flag resets.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        /**
         * 仅在语言切换后保存状态
         */
        if (isChangeLanguage) {
            super.onSaveInstanceState(outState);
            isChangeLanguage = false;
        }
    }

    @Override
    public void recreate() {
        // All fragments are removed before recreating, so the new instance starts with an empty
        // container for initTab to fill.
        FragmentUtils.removeAll(getSupportFragmentManager());
        super.recreate();
    }
}
