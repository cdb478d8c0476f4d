/*
 * Promotional dialog that an outside tap cannot cancel. The next button closes it, records the
 * "index_2_once_vip" statistic and routes to /activity/once_vip with position
 * "index_once_vip_dialog"; the close button only dismisses.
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

public class IndexOnceVipDialog extends Dialog implements DialogInterface.OnCancelListener {

    public IndexOnceVipDialog(Context context) {
        super(context,  R.style.dialog_card);
        setContentView(R.layout.dialog_index_once_vip);
        // The back key can still cancel, because only outside-tap cancelling is turned off; the
        // cancel listener is empty.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(this);
        ScreenAdapterTools.getInstance().loadView(findViewById(R.id.dialog));
        // The dialog is dismissed before the statistic and navigation, so it is gone when the
        // target screen opens.
        findViewById(R.id.btn_next).setOnClickListener(view -> {
            dismiss();

            StatManage.onEvent("index_2_once_vip");
            Postcard card = ARouter.getInstance().build("/activity/once_vip");
            card.withString("position","index_once_vip_dialog");
            card.navigation();

        });

        findViewById(R.id.btn_close).setOnClickListener(view -> {
            dismiss();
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
