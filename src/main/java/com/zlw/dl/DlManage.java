package com.zlw.dl;

import android.content.Context;

import com.zlw.dl.db.DlDatabase;

import io.reactivex.schedulers.Schedulers;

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

    /**
     * Drops the download row with this id.
     */
    public void remove(int id) {
        Schedulers.io().scheduleDirect(() -> DlDatabase.getInstance(context).dlDao().delete(id));
    }
}
