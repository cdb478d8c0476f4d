/*
 * Stand-in for MobSDK (com.mob, the ShareSDK core, not served): a sign-in service is not rebuilt;
 * it keeps the app's context for the ShareSDK stand-in.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    static Context context;

    public static void init(Context ctx, String appKey, String appSecret) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
