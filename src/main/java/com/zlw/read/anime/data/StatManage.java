/*
 * Records usage events in a local database through StatDao and uploads them in one batch. init
 * must run before saveStat, which uses statDao without a null check, while uploadStats simply
 * returns when init has not run.
 */
package com.zlw.read.anime.data;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zlw.anime.stat.StatDao;
import com.zlw.anime.stat.StatDatabase;
import com.zlw.anime.stat.StatInfo;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.read.anime.data.http.LogicApi;
import com.zlw.thttp.GsonUtils;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.data.Code;

import io.reactivex.Single;

import java.util.List;

public class StatManage {

    public static StatDao statDao;

    public static void init(Context context) {
        statDao = StatDatabase.getInstance(context).statDao();
    }

    @SuppressLint("CheckResult")
    public static void uploadStats() {
        if (statDao == null) {
            return;
        }
        // All stored rows are serialized with Gson into one JSON array; nothing is sent when the
        // table is empty.
        statDao.getAll().compose(RxUtils.applySchedulers()).subscribe(list -> {
            if (list.size() > 0) {
                reportLogs2(GsonUtils.getGson().toJson(list));
            }
        });
    }

    public static void saveStat(String type, String event, int index) {
        StatInfo info = new StatInfo();
        // Timestamps are stored in seconds, not milliseconds.
        info.time = System.currentTimeMillis() / 1000L;
        info.type = type;
        info.event = event;
        info.index = index;
        Single.fromCallable(() -> statDao.insert(info)).compose(RxUtils.applySchedulers()).subscribe();
    }

    @SuppressLint("CheckResult")
    public static void reportLogs2(String logs) {
        HttpManager.getInstance().fetchHttpDefault(LogicApi.class).flatMap(api -> {
            return api.service.reportLogs(logs);
        }).compose(RxUtils.applySchedulers()).subscribe(code -> {
            // Rows are deleted only when the server answers code 1; on any other code or on an
            // error they stay and are sent again on the next upload.
            if (code.code == 1) {
                // 上传成功就删除
                Single.fromCallable(() -> statDao.deleteAll()).compose(RxUtils.applySchedulers()).subscribe();
            }
        }, error -> {
        });
    }
}
