/*
 * Drives the user profile tab: it shows a logged-in or logged-out header and settings rows, and
 * keeps VIP, gold and check-in views in step with the server. onViewCreated stores the settings
 * prefs, wires every click, measures the cache size and sets the header. Each onResume then fires
 * Rx requests through UserManager, and their callbacks update the binding only when the response
 * code is 1. Methods annotated as main-thread EventBus subscribers redraw the header on login,
 * edit or logout. They also refetch check-in and pay data when check-ins change. The flags
 * onceVipLoaded and vipDialogShown keep one-shot offers from repeating for one fragment instance.
 */
package com.zlw.read.anime.ui.fragment.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.RequestCreator;
import com.zlw.anime.data.ConfigJson;
import com.zlw.anime.data.vs3.OnceVipJson;
import com.zlw.anime.data.vs_pay.PayConfigJson;
import com.zlw.anime.data.vs_vip.CheckInsJson;
import com.zlw.anime.data.vs_vip.VipConfigJson;
import com.zlw.base.ui.fm.BaseFragment;
import com.zlw.base.ui.utils.FileSize;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.FragmentUserBinding;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.anime.ui.widget.CheckInDialog;
import com.zlw.read.anime.ui.widget.IndexOnceVipDialog;
import com.zlw.read.anime.ui.widget.IndexVipDialog;
import com.zlw.read.anime.ui.widget.WarnDialog;
import com.zlw.read.ui.style.BR;
import com.zlw.thttp.ApiManager;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.data.Response;

import io.reactivex.functions.Consumer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFm extends BaseFragment<BaseViewModel, FragmentUserBinding> {
    public AlertDialog languageDialog;
    public WarnDialog cacheWarnDialog;
    /**
     * Combined size of the app's internal and external cache directories as returned by FileSize.
     * It is read again when the clear dialog is built.
     */
    public long cacheSize;
    /**
     * onViewCreated performs the binding and listener setup only while this is true; it starts
     * true.
     */
    public boolean needInit = true;
    public CheckInDialog checkInDialog;
    public IndexVipDialog vipDialog;
    /**
     * loadVipInfo runs on every resume, so this flag keeps the expiring-VIP dialog to at most one
     * showing per fragment instance.
     */
    public boolean vipDialogShown = false;
    public IndexOnceVipDialog onceVipDialog;
    /**
     * Set on any response to the one-time VIP request, whatever its code. An error leaves it
     * false, so the next resume asks again.
     */
    public boolean onceVipLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.fragment_user);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The one-time offer is requested only when a user object exists and no reply has arrived
        // yet. The other three loads run on every resume so badges, gold and check-in state are
        // refreshed whenever the tab returns.
        if (UserManager.getInstance().getUser() != null && !onceVipLoaded) {
            loadOnceVip();
        }
        loadVipInfo();
        loadPayInfo();
        refreshCheckIn();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needInit) {
            binding.setVariable(BR.viewModel, new BaseViewModel());
            // Must be assigned before initViews, which reads the reminder and language values from
            // it.
            settingPrefs = SPUtils.getInstance("setting", Context.MODE_PRIVATE);
            initViews();
            setStatusBarView(binding.userHeader); initStatusBar();
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(Event.EventLoginOk event) {
        // Events arriving as null are ignored, so the header is redrawn only for a real login
        // notification.
        if (event != null) {
            showLoggedInUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEdit(Event.EventEditOk event) {
        if (event != null) {
            showLoggedInUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckInsChanged(Event.EventRefCheckIns event) {
        refreshCheckIn();
        loadPayInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(Event.EventLogout event) {
        if (event != null) {
            showLoggedOutUser();
        }
    }

    /**
     * Login state is checked inside each click listener, so a tap routes by the state at click
     * time, not the state when the views were set up.
     */
    public final void initViews() {
        if (UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
            showLoggedInUser();
        } else {
            showLoggedOutUser();
        }

        binding.userHeader.setOnClickListener(v -> {
            if (UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
                ARouter.getInstance().build("/activity/edit_user").navigation();
            } else {
                ARouter.getInstance().build("/activity/login").navigation();
            }
        });
        binding.userEntry.setOnClickListener(v -> {
            if (UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
                ARouter.getInstance().build("/activity/edit_user").navigation();
            } else {
                ARouter.getInstance().build("/activity/login").navigation();
            }
        });

        // The switch icon sits in the right-hand drawable slot. A missing is_reminder key reads as
        // false and shows the off icon.
        binding.reminderSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, settingPrefs.getBoolean("is_reminder") ? R.mipmap.switch_on : R.mipmap.switch_off, 0);
        binding.reminderSwitch.setOnClickListener(
                v -> {
                    // The stored value is flipped first and the icon is redrawn from it, then the
                    // server is told. The server's reply is only toasted; the local pref is not
                    // rolled back on failure.
                    settingPrefs.put("is_reminder", !settingPrefs.getBoolean("is_reminder"));
                    binding.reminderSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, settingPrefs.getBoolean("is_reminder") ? R.mipmap.switch_on : R.mipmap.switch_off, 0);
                    UserManager.getInstance().updateReminder(
                            (flag, msg) -> ToastUtils.showShort(msg)
                    );
                }
        );


        //适配判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The language row and its divider appear only on API 17 (JELLY_BEAN_MR1) and above.
            binding.language.setVisibility(View.VISIBLE);
            binding.languageLine.setVisibility(View.VISIBLE);
        } else {
            binding.language.setVisibility(View.GONE);
            binding.languageLine.setVisibility(View.GONE);
        }

        binding.language.setOnClickListener(v -> showLanguageDialog());
        binding.about.setOnClickListener(v -> ARouter.getInstance().build("/activity/about").navigation());
        binding.feedback.setOnClickListener(v -> ARouter.getInstance().build("/activity/feedback").navigation());
        binding.purchased.setOnClickListener(v -> {
            // The purchased list opens through the generic page route, which is given a title
            // string and a list name as extras.
            Postcard postcard = ARouter.getInstance().build("/activity/page");
            postcard.withString("TITLE", getResources().getString(R.string.has_buy_comic));
            postcard.withString("name", "purchased_comics");
            postcard.navigation();
        });
        binding.vip.setOnClickListener(v -> {
            StatManage.onEvent("user_2_vip");
            Postcard postcard = ARouter.getInstance().build("/activity/vip");
            postcard.withString("position", "userfm");
            postcard.withInt("VIP_INDEX", 1024);
            postcard.navigation();
        });

        binding.extraItem.setVisibility(View.GONE);


        // The clear-cache dialog reuses this size and this cacheSize value. They are measured
        // here, and clearing sets cacheSize to 0.
        FileSize size = new FileSize();
        // Zeroed before measuring, so a failure in the first getSize leaves 0. If only the
        // external read fails, cacheSize keeps the internal size but the label is not updated. For
        // example, an internal size of 2,000,000 plus an external size of 500,000 gives cacheSize
        // 2,500,000, which is then passed to size.format.
        cacheSize = 0;
        try {
            cacheSize = size.getSize(getActivity().getCacheDir());
            cacheSize += size.getSize(getActivity().getExternalCacheDir());
            binding.cacheSizeText.setText(size.format(cacheSize));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }
        showLanguageName(settingPrefs.getInt("language"));

        //缓存相关
        binding.clearCache.setOnClickListener(v -> {
            if (cacheWarnDialog == null) {
                cacheWarnDialog = new WarnDialog(v.getContext());
            }
            // The message is formatted at click time from the current cacheSize, so after a clear
            // it reports the formatted 0.
            cacheWarnDialog.show(getString(R.string.clear_cache),
                    getString(R.string.there_are_cache_clean_up, size.format(cacheSize)),
                    view -> cacheWarnDialog.dismiss(),
                    view -> {
                        // Both caches are wiped, and the label is set to a literal string rather
                        // than being run through size.format.
                        CleanUtils.cleanInternalCache();
                        CleanUtils.cleanExternalCache();
                        binding.cacheSizeText.setText("0kb");
                        cacheSize = 0;
                        ToastUtils.showShort(R.string.clean_cache_ok);
                        cacheWarnDialog.dismiss();
                    }
            );
        });
    }

    public SPUtils settingPrefs;

    /**
     * Index 0 and index 2 both show English, and index 1 shows the second label. Any other value
     * leaves the label as it already was.
     */
    public final void showLanguageName(int language) {

        switch (language) {
            case 0:
                binding.languageName.setText("English");
                break;
            case 1:
                binding.languageName.setText("\u7b80\u4f53\u4e2d\u6587");
                break;
            case 2:
                binding.languageName.setText("English");
                break;
        }
    }

    public void showLanguageDialog() {
        // Reads with a default of 0, so a missing setting preselects the first item.
        final int language = SPUtils.getInstance("setting", Context.MODE_PRIVATE).getInt("language", 0);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        String item[] = new String[]{"English", "\u7b80\u4f53\u4e2d\u6587"};
        // which is the index into item, so picking the second entry stores 1, which
        // showLanguageName maps to the second label.
        dialogBuilder.setSingleChoiceItems(item, language,
                (dialog, which) -> {
                    // Re-selecting the current language just closes the dialog, with no request
                    // and no recreate.
                    if (language == which) {
                        languageDialog.dismiss();
                    } else {
                        // The new index is stored before the config request, so it is already
                        // saved when the activity is recreated.
                        SPUtils.getInstance("setting", Context.MODE_PRIVATE).put("language", which);
                        languageDialog.dismiss();

                        // 网络请求 配置文件
                        ApiManager.request(DataConsole.config,
                                throwable -> getActivity().runOnUiThread(() -> {
                                    ((MainActivity) getActivity()).isChangeLanguage = true;
                                    // This path is wrapped in runOnUiThread because recreate
                                    // touches the activity from a request callback.
                                    getActivity().recreate();
                                }),
                                "0")
                                .retry(5L)
                                .filter(o -> o instanceof ConfigJson)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(
                                        response -> {
                                            ((MainActivity) getActivity()).isChangeLanguage = true;
                                            Cache.getInstance().put(Cache.Key.CONFIG, response);
                                            getActivity().recreate();
                                        },
                                        throwable -> {
                                            ((MainActivity) getActivity()).isChangeLanguage = true;
                                            getActivity().recreate();
                                        }
                                );
                    }
                });
        // The item listener refers to this field; it is assigned here, before show, and a click
        // can only come after the dialog is shown.
        languageDialog = dialogBuilder.create();
        languageDialog.show();
    }

    @SuppressLint("CheckResult")
    public final void refreshCheckIn() {

        // The dialog is created up front so the check-in response can bind its data before the
        // user taps the button.
        if (checkInDialog == null) {
            checkInDialog = new CheckInDialog(getContext());
        }
        // This listener is set again on every refresh, replacing the previous one.
        binding.checkIn.setOnClickListener(v -> {
            if (checkInDialog == null) {
                checkInDialog = new CheckInDialog(getContext());
            }

            if (checkInDialog != null) {
                checkInDialog.showCheckInIfNeeded();
            }

        });

        UserManager.getInstance().userDailyCheckIn2().compose(RxUtils.applySchedulers()).subscribe(
                responseBody -> {
                    // Only code 1 updates the views. today_is_check picks the gray "already
                    // checked in" style or the colored "check in for coins" style for text,
                    // background and color.
                    if (responseBody.code == 1) {
                        CheckInsJson checkIns = responseBody.data;
                        binding.checkIn.setText(getResources().getString(checkIns.today_is_check ? R.string.has_checkin : R.string.checkin_get_coins));
                        binding.checkIn.setBackground(getResources().getDrawable(checkIns.today_is_check ? R.drawable.selector_btn_gray : R.drawable.shape_color_btn));
                        binding.checkIn.setTextColor(getResources().getColor(checkIns.today_is_check ? R.color.text_black_222222 : R.color.day_white));
                        if (checkInDialog != null)
                            checkInDialog.bindCheckIns(checkIns);
                    }

                },
                throwable -> {
                    // Failures are only logged, and the button keeps its previous look.
                    LogUtils.e(throwable.getMessage());
                }
        );
    }

    @SuppressLint("CheckResult")
    public final void loadVipInfo() {
        //获取vip信息
        UserManager.getInstance().vipConfig2().compose(RxUtils.applySchedulers()).subscribe(new Consumer<Response>() {
            @Override
            public void accept(Response responseBody) {
                if (responseBody.code == 1){
                    if (responseBody.data != null) {
                        applyAuditBlock((VipConfigJson) responseBody.data);
                        showVipBadges((VipConfigJson) responseBody.data);
                        long vipEndTime = ((VipConfigJson) responseBody.data).vipEndTime;
                        // Converted to seconds so it can be subtracted from vipEndTime.
                        long time = System.currentTimeMillis() / 1000L;

                        // seconds left until the VIP ends
                        long vipDiv = vipEndTime - time;

                        // vipDiv is compared with discountDiffDays exactly as received. For
                        // example, an end time of 1,000,500 and a current time of 1,000,000 give
                        // vipDiv 500. The dialog then shows if 500 is below discountDiffDays. An
                        // expired or zero remainder never shows it.
                        if (vipDiv > 0 && vipDiv < ((VipConfigJson) responseBody.data).discountDiffDays) {
                            if (vipDialog == null) {
                                vipDialog = new IndexVipDialog(getContext());
                            }
                            if (!vipDialogShown) {
                                vipDialogShown = true;
                                vipDialog.show();
                            }
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }
        });
    }

    /**
     * Expects a current user object. A block value of 0 from the server changes nothing. A
     * different non-zero value is copied onto the user and announced with EventAudit. Once they
     * match, later resumes post nothing.
     */
    public final void applyAuditBlock(VipConfigJson vipConfig) {
        if (vipConfig.block != 0 && vipConfig.block != UserManager.getInstance().getUser().block) {
            UserManager.getInstance().getUser().block = vipConfig.block;
            EventBus.getDefault().post(new Event.EventAudit());
        }
    }

    /**
     * Each of the three VIP kinds is handled separately, and a null section leaves its badge
     * untouched. vipSurplusDay 0 or below shows the no-VIP icon; for example, 3 shows that kind's
     * own icon.
     */
    public final void showVipBadges(VipConfigJson vipConf) {
        if (vipConf.vip != null) {
            binding.vipBadge.setImageResource(vipConf.vip.vipSurplusDay <= 0 ?
                    R.mipmap.icon_user_no_vip : R.mipmap.vip_han);
        }

        if (vipConf.rmvip != null) {
            binding.rmVipBadge.setImageResource(vipConf.rmvip.vipSurplusDay <= 0 ?
                    R.mipmap.icon_user_no_vip : R.mipmap.vip_ri);
        }

        if (vipConf.scyvip != null) {
            binding.scyVipBadge.setImageResource(vipConf.scyvip.vipSurplusDay <= 0 ?
                    R.mipmap.icon_user_no_vip : R.mipmap.vip_ren);
        }
    }

    @SuppressLint("CheckResult")
    public final void loadOnceVip() {
        // 网络请求 一次性vip信息
        UserManager.getInstance().goldDiscountVip2().compose(RxUtils.applySchedulers()).subscribe(new Consumer<Response>() {
            @Override
            public void accept(Response responseBody) {
                // Set before the code check, so even a non-1 or empty reply stops further requests
                // for this instance.
                onceVipLoaded = true;
                // The offer is shown only when the data holds at least one item. It is stored in
                // Cache under ONCE_VIP_CONFIG before the dialog is shown.
                if (responseBody.code == 1 &&
                        ((OnceVipJson) responseBody.data).items != null &&
                        ((OnceVipJson) responseBody.data).items.size() > 0) {

                    Cache.getInstance().put(Cache.Key.ONCE_VIP_CONFIG, responseBody.data);

                    if (onceVipDialog == null) {
                        onceVipDialog = new IndexOnceVipDialog(getContext());
                    }

                    onceVipDialog.show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadPayInfo() {
        UserManager.getInstance().payConfig2()
                .compose(RxUtils.applySchedulers())
                .subscribe((Consumer<Response>) responseBody -> {
                            if (responseBody.code == 1) {
                                PayConfigJson payConfig = (PayConfigJson) responseBody.data;
                                // A user who has paid sees the gold count as text; otherwise the
                                // first-payment promotion string is shown.
                                binding.goldText.setText(payConfig.user_has_pay ? String.valueOf(payConfig.user_gold) : getResources().getString(R.string.frist_pay_concessions));
                            } else {
                                // A non-1 code shows the server's message as a toast, and the gold
                                // label is left as it was.
                                ToastUtils.showShort(responseBody.msg);
                            }
                        },
                        (Consumer<Throwable>) throwable -> {
                            LogUtils.e(throwable.getMessage());
                        });

        // The pay button listener is rebound on every call and logs the user_2_pay stat before
        // navigating.
        binding.pay.setOnClickListener(v -> {
            StatManage.onEvent("user_2_pay");
            Postcard postcard = ARouter.getInstance().build("/activity/pay");
            postcard.withString("position", "userfm");
            postcard.navigation();
        });
    }

    /**
     * Reads nick and avatar from UserManager's current user on each call. When an avatar URL is
     * present it is loaded into the avatar view, with the login portrait as both placeholder and
     * error image. An empty URL goes straight to that portrait.
     */
    public final void showLoggedInUser() {
        binding.vipBadge.setVisibility(View.VISIBLE);
        binding.nickname.setText(UserManager.getInstance().getUser().nick);
        binding.loginInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().avatar)) {
            RequestCreator creator = HttpManager.getInstance().loadImage(UserManager.getInstance().getUser().avatar);
            creator.placeholder(getResources().getDrawable(R.mipmap.portrait_login));
            creator.error(getResources().getDrawable(R.mipmap.portrait_login));
            creator.into(binding.avatar);
        } else {
            binding.avatar.setImageDrawable(getResources().getDrawable(R.mipmap.portrait_login));
        }
    }

    /**
     * Replaces the header click listener. When reached from initViews, the header listener set
     * right after replaces this one. After a logout event this one stays in effect. It re-runs
     * initViews to redraw the header if the user is logged in by then, and otherwise opens login.
     */
    public final void showLoggedOutUser() {
        binding.vipBadge.setVisibility(View.GONE);
        binding.nickname.setText(getResources().getString(R.string.add_an_account));
        binding.avatar.setImageDrawable(getResources().getDrawable(R.mipmap.portrait_default));
        binding.userHeader.setOnClickListener(v -> {
            if (UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
                initViews();
            } else {
                ARouter.getInstance().build("/activity/login").navigation();
            }
        });
    }

}
