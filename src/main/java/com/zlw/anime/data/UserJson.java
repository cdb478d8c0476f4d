/*
 * Gson model of a user account: profile fields, login device ids and token, third-party login
 * fields and a VIP status. @SerializedName maps snake_case JSON keys onto camelCase fields, and
 * unannotated fields use their own names as keys. VIP kind codes sit beside it as constants, and
 * the nested Setting holds a language code and a reminder flag.
 */
package com.zlw.anime.data;

import com.google.gson.annotations.SerializedName;

public class UserJson {

    /**
     * VIP kind codes are 0 through 3, while ALL_VIP stands apart at 10.
     */
    public static final int RECOMMEND_VIP = 0;
    public static final int HM_VIP = 1;
    public static final int RM_VIP = 2;
    public static final int SCY_VIP = 3;
    public static final int ALL_VIP = 10;

    public String id;
    public String account;
    /**
     * Gson builds this class through its implicit no-argument constructor, so block stays 1 when
     * the JSON has no block key.
     */
    public int block = 1;
    public String nick;
    public String avatar;
    public String email;
    public String phone;
    public String birthday;
    public String lang;
    public int sex;
    public int state;

    /**
     * 设备id
     */
    @SerializedName("reg_device_id")
    public String regDeviceId;

    @SerializedName("api_token")
    public String apiToken;

    public String data;

    @SerializedName("last_login_device_id")
    public String lastLoginDeviceId;
    @SerializedName("cur_login_device_id")
    public String curLoginDeviceId;

    /**
     * 当前登录设置几次
     */
    @SerializedName("login_count")
    public int loginCount;

    /**
     * 谷歌
     */
    @SerializedName("google_login")
    public String googleLogin;

    /**
     * 脸书
     */
    @SerializedName("facebook_login")
    public String facebookLogin;

    /**
     * 推特
     */
    @SerializedName("twitter_login")
    public String twitterLogin;


    /**
     * vip
     */
    @SerializedName("vip_status")
    public int vipStatus;


    /**
     * 微信
     */
    @SerializedName("weixin_login")
    public String weixinLogin;

    /**
     * 网络状态
     */
    @SerializedName("network_state")
    public String networkState;

    public static class Setting {

        public int lang;
        /**
         * Reads is_reminder into isReminder, while lang here is an int rather than the String lang
         * of the user.
         */
        @SerializedName("is_reminder")
        public boolean isReminder;
    }
}
