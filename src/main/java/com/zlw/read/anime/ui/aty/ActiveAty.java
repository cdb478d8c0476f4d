/*
 * Runs a time-limited purchase offer screen. onCreate injects from, registers pay info with
 * BillingManager, fetches the offer, and once it arrives shows it and starts a one-second
 * countdown that fetches again when time runs out. The buy button starts a purchase of the offer's
 * item only while canBuy is true. While canBuy holds, each change of the countdown minute
 * reshuffles seven avatar images and updates the sold text from tickCount. onResume queries
 * purchases after two seconds, and onDestroy clears the pay info and cancels the timer.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.anime.data.vs_active.ActiveDetailJson;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.BillingManager;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityActiveBinding;
import com.zlw.read.ui.utils.BindingUtils;
import com.zlw.read.ui.utils.Click;
import com.zlw.thttp.core.RxUtils;
import com.zlw.thttp.data.Response;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ActiveAty extends BaseActivity<BaseViewModel, ActivityActiveBinding> {
    public String from;
    /**
     * Replaced on every successful load; initView cancels the old one first.
     */
    public CountDownTimer countDownTimer;
    public ActiveDetailJson activeDetail;

    /**
     * Stays false until a load succeeds, which blocks purchases and avatar refreshes.
     */
    public boolean canBuy;
    /**
     * Counts onTick calls across all timers and is never reset, so the sold text keeps growing
     * across reloads.
     */
    public int tickCount = 0;

    /**
     * 29 drawables: 28 avatars plus the app logo.
     */
    public int[] avatarIcons = new int[]{
            R.mipmap.icon_avatar_1,
            R.mipmap.icon_avatar_2,
            R.mipmap.icon_avatar_3,
            R.mipmap.icon_avatar_4,
            R.mipmap.icon_avatar_5,
            R.mipmap.icon_avatar_6,
            R.mipmap.icon_avatar_7,
            R.mipmap.icon_avatar_8,
            R.mipmap.icon_avatar_9,
            R.mipmap.icon_avatar_10,
            R.mipmap.icon_avatar_11,
            R.mipmap.icon_avatar_12,
            R.mipmap.icon_avatar_13,
            R.mipmap.icon_avatar_14,
            R.mipmap.icon_avatar_15,
            R.mipmap.icon_avatar_16,
            R.mipmap.icon_avatar_17,
            R.mipmap.icon_avatar_18,
            R.mipmap.icon_avatar_19,
            R.mipmap.icon_avatar_20,
            R.mipmap.icon_avatar_21,
            R.mipmap.icon_avatar_22,
            R.mipmap.icon_avatar_23,
            R.mipmap.icon_avatar_24,
            R.mipmap.icon_avatar_25,
            R.mipmap.icon_avatar_26,
            R.mipmap.icon_avatar_27,
            R.mipmap.icon_avatar_28,
            R.mipmap.icon_app_logo};
    /**
     * Holds resource ids for the seven avatar views; refills avoid any id still in it.
     */
    public int[] selectedAvatars = new int[7];
    public Disposable disposable;
    /**
     * Starts at 0, so the first countdown whose minute is not 0 triggers a refresh once canBuy is
     * true.
     */
    public long lastMinute = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);

        // Must run before setPayInfo below, which passes from.
        ARouter.getInstance().inject(this);

        setAppBarView(binding.appBar);

        BillingManager.getInstance().setPayInfo("0", "0", from);

        binding.backButton.setOnClickListener(v -> onBackPressed());

        binding.backgroundImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_active_slh));

        load();
        // Fills the id array only; the views get the images later in refreshAvatars.
        fillAvatars(0);

        binding.buyButton.setOnClickListener(view -> {
            if (Click.isFastClick()) {
                return;
            }
            if (canBuy) {
                StatManage.onEvent(from);
                // activeDetail is set whenever canBuy is true, because canBuy is only assigned in
                // initView after a successful load.
                BillingManager.getInstance().purchaseSku(activeDetail.item.itemId);
            } else {
                ToastUtils.showShort("The activity has not started or has ended!");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pay info before the timer is stopped.
        BillingManager.getInstance().clearPayInfo();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops a pending query, so resuming several times within two seconds still runs only one
        // queryPurchases.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.timer(2L, TimeUnit.SECONDS)
                .subscribe((Consumer<Long>) (x) -> BillingManager.getInstance().queryPurchases());
    }

    @SuppressLint("CheckResult")
    public final void load() {
        UserManager.getInstance()
                .rechargeActive2()
                .compose(RxUtils.applySchedulers())
                .subscribe((Consumer<Response>) (response) -> {
                    // A code other than 1 shows the server message and leaves the current view and
                    // timer unchanged.
                    if (response.code != 1) {
                        toast(response.msg);
                        return;
                    }
                    activeDetail = (ActiveDetailJson) response.data;
                    // A screen closed while the request was out starts no new timer.
                    if (!isDestroyed()) {
                        initView();
                    }
                }, (Consumer<Throwable>) (Throwable e) -> ToastUtils.showShort(e.getMessage()));
    }

    public final void initView() {
        BindingUtils.loadImage(binding.activeImage, activeDetail.imgUrl);
        BindingUtils.loadImage(binding.discountImage, activeDetail.discountImgUrl);

        // This runs before canBuy is updated, so on the first load it still sees false and does
        // not refresh the avatars.
        updateCountdown(Long.valueOf(activeDetail.countdown.seconds));
        canBuy = activeDetail.canBuy;

        binding.moneyLabel.setText(activeDetail.item.moneyText);
        binding.money.setText(activeDetail.item.money);
        binding.originalMoney.setText(activeDetail.item.originalMoneyText);
        // Setting the flags this way replaces the paint's other flags with strike-through plus
        // anti-alias.
        binding.originalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.countdownLabel.setText(activeDetail.countdown.text);
        binding.badge.setVisibility(canBuy ? View.VISIBLE : View.GONE);

        // Cancels the previous timer so that reloads never leave two countdowns updating the same
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts down countdown.seconds whole seconds and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(1000L * activeDetail.countdown.seconds, 1000L) {
            @Override
            public void onTick(long l) {
                updateCountdown(l / 1000);
                tickCount++;
                // A tick within the last second calls load(), and onFinish calls load() again when
                // the timer ends.
                if (l > 0 && l <= 1000) {
                    load();
                }
            }

            @Override
            public void onFinish() {
                load();
            }
        };
        countDownTimer.start();
    }

    public void updateCountdown(Long seconds) {

        long day = seconds / (24 * 60 * 60);
        // Hours are total hours and do not wrap at 24: 90061 s gives hour 25, minute 1501-1500 = 1
        // and s = 90061-90000-60 = 1, shown as 25:01:01.
        long hour = seconds / (60 * 60);

        long minute = seconds / 60;
        long s = seconds - hour * 60 * 60 - (minute - hour * 60) * 60;
        minute = minute - hour * 60;

        String hourText = String.valueOf(hour);
        String minuteText = String.valueOf(minute);
        String secondText = String.valueOf(s);
        // Pads single digits so each field shows two characters, for example 5 becomes "05".
        if (hour < 10) {
            hourText = "0" + hour;
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        if (s < 10) {
            secondText = "0" + s;
        }

        // A minute change refreshes the avatars about once per countdown minute, but only while
        // the offer can be bought.
        if (lastMinute != minute && canBuy) {
            refreshAvatars();
            lastMinute = minute;
        }

        binding.hours.setText(hourText);
        binding.minutes.setText(minuteText);
        binding.seconds.setText(secondText);
    }

    @SuppressLint("SetTextI18n")
    public final void refreshAvatars() {
        // Refills all seven slots before they are drawn; picks avoid ids still in the array from
        // the previous fill.
        fillAvatars(0);

        binding.avatar1.setImageDrawable(getResources().getDrawable(selectedAvatars[0]));
        binding.avatar2.setImageDrawable(getResources().getDrawable(selectedAvatars[1]));
        binding.avatar3.setImageDrawable(getResources().getDrawable(selectedAvatars[2]));
        binding.avatar4.setImageDrawable(getResources().getDrawable(selectedAvatars[3]));
        binding.avatar5.setImageDrawable(getResources().getDrawable(selectedAvatars[4]));
        binding.avatar6.setImageDrawable(getResources().getDrawable(selectedAvatars[5]));
        binding.avatar7.setImageDrawable(getResources().getDrawable(selectedAvatars[6]));


        // (int)(Math.random()*2+1) is 1 or 2, so after 180 ticks the term placed after
        // buyText.count is 3 or 6.
        binding.soldText.setText(activeDetail.buyText.count+(int) (Math.random() * 2 + 1) * (tickCount / 60) + " Sold");
    }

    // Fills the slots from position on with random avatars not already selected
    public final void fillAvatars(int position) {
        // On a repeated pick it recurses from the same slot, which fills that slot and the rest.
        // The loop then goes on and refills the later slots again. With 29 icons and only 7 slots,
        // an unused icon always exists.
        for (; position < 7; position++) {
            // Index 0 to 28 over avatarIcons.
            int index = (int) (Math.random() * avatarIcons.length);
            if (isAvatarUsed(selectedAvatars, index)) {
                fillAvatars(position);
            } else {
                selectedAvatars[position] = avatarIcons[index];
            }
        }
    }

    /**
     * Scans all seven slots, including ones not yet refilled in this pass, and reports whether
     * avatarIcons[index] appears in any of them.
     */
    public final boolean isAvatarUsed(int[] array, int index) {
        boolean used = false;
        for (int i = 0; i < array.length; ++i) {
            if (avatarIcons[index] == array[i]) {
                used = true;
            }
        }
        return used;
    }

}
