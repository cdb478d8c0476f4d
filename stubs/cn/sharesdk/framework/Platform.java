/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework, not served): there is no platform to
 * sign in to, so authorize completes at once with an account of its own making (the same user id
 * for this platform while the process lives, a new token each time) and stores it in its PlatformDb.
 */
package cn.sharesdk.framework;

import java.util.UUID;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final String userId = UUID.randomUUID().toString();
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Whether to skip the platform's own app; with no app here, the sign-in is the same either way. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void authorize() {
        db.put("userID", userId);
        db.put("nickname", name + " " + userId.substring(0, 4));
        db.put("token", UUID.randomUUID().toString());
        db.put("expiresTime", String.valueOf(System.currentTimeMillis() + 7200000L));
        if (listener != null) {
            listener.onComplete(this, ACTION_AUTHORIZING, null);
        }
    }
}
