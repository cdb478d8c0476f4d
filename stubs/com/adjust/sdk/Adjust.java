/*
 * Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served): an attribution service is
 * not rebuilt; it keeps what the app hands it and sends nothing.
 */
package com.adjust.sdk;

import android.content.Context;

public class Adjust {

    static AdjustConfig config;
    static String pushToken;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }
}
