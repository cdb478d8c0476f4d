package com.zlw.read.anime.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's settings file: language (0 English, 1 Chinese) and the update reminder.
 */
public class Sp {

    public static void init() {
        SPUtils setting = SPUtils.getInstance("setting");
        if (!setting.contains("language")) {
            setting.put("language", 0);
        }
        if (!setting.contains("is_reminder")) {
            setting.put("is_reminder", true);
        }
    }
}
