/*
 * Stand-in for ShareSDK (cn.sharesdk.framework, MobSDK's sign-in and share service, not served): a
 * sign-in service is not rebuilt; it hands out one platform object per platform name.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (!platforms.containsKey(name)) {
            platforms.put(name, new Platform(name));
        }
        return platforms.get(name);
    }
}
