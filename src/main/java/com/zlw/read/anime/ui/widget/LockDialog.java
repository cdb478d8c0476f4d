/*
 * Bottom sheet for buying a locked chapter. bindBuyData fills the prices and balance, sends the
 * unlock button either to the pay screen or to unlockChapter, shows an optional VIP button, and
 * restores a per-comic auto-buy checkbox from SharedPreferences. Any dismissal finishes the
 * current activity unless finishOnDismiss is false. Only a code-1 result from unlockChapter clears
 * it; that path also saves the checkbox, posts an UnlockEvent and dismisses the dialog, so the
 * screen stays open. onCreate registers the dialog on the default EventBus.
 */
package com.zlw.read.anime.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.vs_pay.ChapterReadJson;
import com.zlw.base.ui.utils.LifecycleCallbacks;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.thttp.data.Code;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class LockDialog extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * Read by onDismiss; bindBuyData and every unlock result reset it to true, and only a
     * successful purchase sets it false just before the dialog dismisses itself.
     */
    public boolean finishOnDismiss = true;
    public LockDialog(@NonNull Context context) {
        super(context, R.style.Lock_Dialog_Theme);
        setContentView(R.layout.layout_take_lock);
        // The back key cancels, which dismisses and so finishes the activity by default; outside
        // taps are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
        ScreenAdapterTools.getInstance().loadView(findViewById(R.id.pop_layout));

        // Close goes through dismiss, so onDismiss finishes the activity while the flag is true.
        findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
        //让dialog界面显示到布局最底部
        this.getWindow().setGravity(Gravity.BOTTOM);
        //设置窗口弹出效果为动画
        this.getWindow().setWindowAnimations(R.style.take_photo_anim);
        //让dialog水平布满屏幕
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any EventBusException from register is swallowed so that dialog creation continues.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (finishOnDismiss) {
            // Finishes the activity that LifecycleCallbacks reports as current, so leaving without
            // a successful purchase also leaves that screen.
            LifecycleCallbacks.getCurrentActivity().finish();
        }
    }

    /**
     * The listeners capture comicId, chapterId and data, and each call replaces them, so the
     * buttons act on the last bound chapter. The original price in txt_content is drawn struck
     * through.
     */
    public void bindBuyData(final int comicId, final int chapterId, final ChapterReadJson.BuyDataJson data) {
        // Reset on each bind, so a dialog reused after a successful unlock again finishes the
        // activity on dismiss.
        finishOnDismiss = true;
        ((TextView) findViewById(R.id.txt_chapter_gold)).setText(data.chapterGoldText);
        ((TextView) findViewById(R.id.txt_content)).setText(data.originGoldText);
        ((TextView) findViewById(R.id.txt_content)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.btn_unlock)).setText(data.buyButtonText);
        ((TextView) findViewById(R.id.txt_coins)).setText(String.valueOf(data.userGold));
        findViewById(R.id.btn_unlock).setOnClickListener(v -> {
            // A buyButtonType of "pay" opens the pay screen with position "read" and both ids as
            // strings, leaving the dialog open. Any other value, including null, calls
            // unlockChapter directly.
            if (TextUtils.equals(data.buyButtonType, "pay")) {
                StatManage.onEvent("btn_unlock_2_pay");
                Postcard card = ARouter.getInstance().build("/activity/pay");
                card.withString("position", "read");
                card.withString("comicId", String.valueOf(comicId));
                card.withString("chapterId", String.valueOf(chapterId));
                card.navigation();
            } else {
                unlockChapter(comicId, chapterId);
            }

        });



        // isVipView only controls visibility; the click listener below is attached either way.
        if (data.isVipView) {
            findViewById(R.id.btn_buy_vip).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_buy_vip).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_buy_vip).setOnClickListener(v -> {

            StatManage.onEvent("btn_unlock_2_vip");
            Postcard card = ARouter.getInstance().build("/activity/vip");
            card.withString("position", "read");
            card.withString("comicId", String.valueOf(comicId));
            card.withString("chapterId", String.valueOf(chapterId));
            // The VIP tab index comes from the server data here rather than a fixed value.
            card.withInt("VIP_INDEX", data.buyVipIndex);
            card.navigation();

        });

        CheckBox box = findViewById(R.id.checkbox);
        // The key is "AUTO_BUY_INT" plus the comic id, e.g. "AUTO_BUY_INT42". A stored 0 (the
        // default when nothing is saved) or 1 checks the box, and any other value clears it, so
        // the box starts checked for a new comic.
        if (SPUtils.getInstance().getInt("AUTO_BUY_INT" + comicId, 0) == 0) {
            box.setChecked(true);
        } else if (SPUtils.getInstance().getInt("AUTO_BUY_INT" + comicId, 0) == 1) {
            box.setChecked(true);
        } else {
            box.setChecked(false);
        }

    }

    @SuppressLint("CheckResult")
    public final void unlockChapter(final int comicId, final int chapterId) {
        UserManager.getInstance().chapterBuy2(chapterId)
                .compose(RxUtils.applySchedulers())
                .subscribe((Consumer<Code>) code -> {
                    ToastUtils.showShort(code.msg);

                    // The flag returns to true for every response, so after a failed code a
                    // dismissal still finishes the activity.
                    finishOnDismiss = true;
                    if (code.code == 1) {
                        finishOnDismiss = false;
                        CheckBox box = findViewById(R.id.checkbox);
                        // Saves 1 for checked and 2 for unchecked, so a saved choice never equals
                        // the default 0.
                        SPUtils.getInstance().put("AUTO_BUY_INT" + comicId, box.isChecked() ? 1 : 2);
                        // The flag was cleared above, before this dismiss, so onDismiss keeps the
                        // activity open; the event carries the unlocked chapter id.
                        EventBus.getDefault().post(new Event.UnlockEvent(chapterId));
                        LockDialog.this.dismiss();
                    }

                }, (Consumer<Throwable>) throwable -> {
                    // On error no toast is shown and the dialog stays open.
                    finishOnDismiss = true;
                });

    }


}
