/*
 * Static helpers that supply request values as strings: the server base URL, app version fields
 * read from BuildConfig by reflection, device brand, model, SDK level and serial, a language code,
 * a network type and the platform name.
 */
package com.zlw.thttp;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

public class HttpConst {

    public static String getBaseUrl(String type) {
        if (!TextUtils.equals("gatewayapi", type)) {
            TextUtils.equals("logicapi", type);
        }
        // The result does not depend on type: it is the comic.server system property, or the
        // built-in default host when that property is unset.
        return System.getProperty("comic.server", "https://sdk.backend.example");
    }

    /**
     * Reads a static field of the app's BuildConfig class by reflection. It returns null when the
     * class or field is missing or inaccessible, and a field holding null yields the string
     * "null".
     */
    public static String getBuildConfigField(String field) {
        try {
            Class clazz = Class.forName("com.zlw.read.anime.BuildConfig");
            return String.valueOf(clazz.getDeclaredField(field).get(clazz));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getBrand() {
        return String.valueOf(Build.BRAND);
    }

    public static String getModel() {
        return String.valueOf(Build.MODEL);
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getSerial() {
        return String.valueOf(Build.SERIAL);
    }

    public static String getVersionCode() {
        return getBuildConfigField("VERSION_CODE");
    }


    public static String getVersionName() {
        return getBuildConfigField("VERSION_NAME");
    }

    public static String getLanguage() {
        // The stored setting maps 1 to Locale.CHINA and 0 or any other value to English, so a
        // stored 1 gives "cn" and everything else gives "en".
        int language = SPUtils.getInstance("setting").getInt("language");

        Locale locale = language == 0 ? Locale.ENGLISH : language == 1 ? Locale.CHINA : Locale.ENGLISH;


        // Comparing references is enough here, because locale is always one of the two Locale
        // constants chosen above.
        return (locale == Locale.CHINESE || locale == Locale.CHINA || locale == Locale.SIMPLIFIED_CHINESE || locale == Locale.TRADITIONAL_CHINESE) ? "cn" : "en";
    }

    public static String getNetworkType() {
        if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_2G
                && NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_3G
                && NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_4G) {
            NetworkUtils.getNetworkType();
        }
        // Whatever getNetworkType reports, the value returned is "none".
        return "none";
    }

    public static String getPlatform() {
        return "android";
    }
}
