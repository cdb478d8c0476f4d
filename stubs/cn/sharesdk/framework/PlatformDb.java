/*
 * Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework, not served): the signed-in account of a
 * platform, exported as one JSON string.
 */
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {

    private JSONObject data = new JSONObject();

    void put(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    boolean isValid() {
        return data.has("token") && Long.parseLong(data.optString("expiresTime", "0")) > System.currentTimeMillis();
    }

    void removeAccount() {
        data = new JSONObject();
    }

    public String exportData() {
        return data.toString();
    }
}
