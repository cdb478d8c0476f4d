package com.zlw.read.anime.ui.aty;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zlw.base.ui.aty.InitAppInterface;
import com.zlw.base.ui.aty.RxLifeAndSwipeBackAty;

/**
 * The launcher: starts the application's init and opens the main screen once it is done.
 */
public class SplashActivity extends RxLifeAndSwipeBackAty {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitAppInterface app = (InitAppInterface) getApplication();
        if (app.isInited()) {
            appInitSuccess();
        } else {
            app.init();
        }
    }

    @Override
    public void appInitSuccess() {
        ARouter.getInstance().build("/activity/main").navigation(this);
        finish();
    }
}
