/*
 * Carries the check-in state: today's flag, one entry per day with its coin text, and display text
 * for the streak and the description.
 */
package com.zlw.anime.data.vs_vip;

import java.util.List;

/**
 * 签到: keys match the field names.
 */
public class CheckInsJson {

    public boolean today_is_check;
    public List<DayCheckInfo> check_in_data;
    public String continuous_day_text;
    public String check_in_desc;

    public static class DayCheckInfo {
        public String day_text;
        public String coins_text;
        public boolean is_check;
    }
}
