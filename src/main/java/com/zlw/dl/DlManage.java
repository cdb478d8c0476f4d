package com.zlw.dl;

import android.content.Context;

/**
 * The chapter downloads of the app.
 */
public class DlManage {

    private static DlManage instance;
    public Context context;

    public static DlManage getInstance() {
        if (instance == null) {
            instance = new DlManage();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
