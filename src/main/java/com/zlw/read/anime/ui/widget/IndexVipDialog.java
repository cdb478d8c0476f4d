/*
 * Promotional dialog that taps outside can cancel. Its next button closes it, records the
 * "index_2_vip" statistic and routes to /activity/vip with position "index_dialog" and VIP_INDEX
 * 1024.
 */
package com.zlw.read.anime.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.read.anime.R;

public class IndexVipDialog extends Dialog implements DialogInterface.OnCancelListener {

    public IndexVipDialog(Context context) {
        super(context,  R.style.dialog_card);
        setContentView(R.layout.dialog_index_vip);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(this);
        ScreenAdapterTools.getInstance().loadView(findViewById(R.id.dialog));
        // Only this button gets a listener here, so leaving without opening the VIP screen means
        // an outside tap or the back key, both of which hit the empty cancel listener.
        findViewById(R.id.btn_next).setOnClickListener(view -> {
            dismiss();

            StatManage.onEvent("index_2_vip");
            Postcard card = ARouter.getInstance().build("/activity/vip");
            card.withString("position","index_dialog");
            card.withInt("VIP_INDEX",1024);
            card.navigation();
        });
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }
}
