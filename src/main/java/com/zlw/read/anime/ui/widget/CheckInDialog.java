/*
 * Shows a three-day check-in card and can start today's check-in request. bindCheckIns stores the
 * data and fills the day labels, coin labels and icons from the first three check-in entries.
 * showCheckInIfNeeded uses that stored data to decide whether to call checkIn, then shows the
 * dialog. checkIn shows a loading indicator and toasts the server message; on code 1 it posts a
 * refresh event on the default EventBus. bindCheckIns must run before showCheckInIfNeeded, or no
 * request is made.
 */
package com.zlw.read.anime.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.anime.data.vs_vip.CheckInsJson;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.thttp.core.RxUtils;


import org.greenrobot.eventbus.EventBus;

/**
 * 签到Dialog
 */
public class CheckInDialog extends Dialog implements DialogInterface.OnCancelListener{
    /**
     * Set by bindCheckIns; while it is null, showCheckInIfNeeded only shows the dialog and never
     * calls checkIn.
     */
    public CheckInsJson checkIns;

    public CheckInDialog(Context context) {
        // Tapping outside cancels the dialog; the cancel listener registered here does nothing.
        super(context,  R.style.dialog_card);
        setContentView(R.layout.dialog_check_in);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(this);

        ScreenAdapterTools.getInstance().loadView(findViewById(R.id.dialog));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }

    public void bindCheckIns(CheckInsJson checkIns){
        this.checkIns = checkIns;

        // Needs at least three entries in check_in_data, because get throws
        // IndexOutOfBoundsException with fewer, before any view is updated; entries 0, 1 and 2
        // feed the views ending in _0, _1 and _2.
        CheckInsJson.DayCheckInfo checkInfo1 = checkIns.check_in_data.get(0);
        CheckInsJson.DayCheckInfo checkInfo2 = checkIns.check_in_data.get(1);
        CheckInsJson.DayCheckInfo checkInfo3 = checkIns.check_in_data.get(2);

        ((TextView)findViewById(R.id.txt_total_days)).setText(checkIns.continuous_day_text);
        ((TextView)findViewById(R.id.txt_desc)).setText(checkIns.check_in_desc);

        ((TextView)findViewById(R.id.txt_day_0)).setText(checkInfo1.day_text);
        ((TextView)findViewById(R.id.txt_day_1)).setText(checkInfo2.day_text);
        ((TextView)findViewById(R.id.txt_day_2)).setText(checkInfo3.day_text);

        ((TextView)findViewById(R.id.txt_coin_0)).setText(checkInfo1.coins_text);
        ((TextView)findViewById(R.id.txt_coin_1)).setText(checkInfo2.coins_text);
        ((TextView)findViewById(R.id.txt_coin_2)).setText(checkInfo3.coins_text);

        // Removes any click listeners from the three day containers, so tapping a day starts
        // nothing; the request is started from code through checkIn.
        findViewById(R.id.ll_current_day).setOnClickListener(null);
        findViewById(R.id.ll_second_day).setOnClickListener(null);
        findViewById(R.id.ll_next_day).setOnClickListener(null);


        // A checked day gets the disabled gold icon and an unchecked day the enabled one; for
        // example, is_check true for entry 0 and false for the rest dims only image_0.
        if(checkInfo1.is_check){
            ((ImageView)findViewById(R.id.image_0)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checkin_gold_disable));
        }else{
            ((ImageView)findViewById(R.id.image_0)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checkin_gold_enable));
        }

        if(checkInfo2.is_check){
            ((ImageView)findViewById(R.id.image_1)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checkin_gold_disable));
        }else{
            ((ImageView)findViewById(R.id.image_1)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checkin_gold_enable));
        }

        if(checkInfo3.is_check){
            ((ImageView)findViewById(R.id.image_2)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checkin_gold_disable));
        }else{
            ((ImageView)findViewById(R.id.image_2)).setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checkin_gold_enable));
        }
    }


    /**
     * The request starts before the dialog is shown; calling this while already showing still
     * fires the request if today is unchecked, but does not show again.
     */
    public void showCheckInIfNeeded(){
        if(checkIns != null && !checkIns.today_is_check){
            checkIn();
        }
        if(!isShowing()){
            show();
        }
    }

    @Override
    public void show() {
        super.show();
    }


    @SuppressLint("CheckResult")
    public final void checkIn() {
        // Both the success and error branches dismiss this loading indicator.
        LoadingProgress.show(getContext(), true);
        UserManager.getInstance().dailyCheckIn2()
                .compose(RxUtils.applySchedulers())
                .subscribe(code -> {
                    LoadingProgress.dismiss();
                    ToastUtils.showShort(code.msg);
                    // The server message is toasted whatever the code; only code 1 posts the
                    // refresh event, and this dialog's views are not rebound here.
                    if (code.code == 1) {
                        EventBus.getDefault().post(new Event.EventRefCheckIns());
                    }
                }, throwable -> {
                    // A failed request shows the network-check string instead of a server message.
                    ToastUtils.showShort(R.string.check_network);
                    LoadingProgress.dismiss();
                });

    }


}
