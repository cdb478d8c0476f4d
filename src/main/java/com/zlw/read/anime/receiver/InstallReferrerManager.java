/*
 * Reads the Play Store install referrer and stores it. connect builds a client and starts an
 * asynchronous connection, and the listener on an OK reply reads the referrer, saves it under
 * "REFERRER" in SharedPreferences through SPUtils, asks UserManager to report it, and then ends
 * the connection. Any other reply is only logged.
 */
package com.zlw.read.anime.receiver;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zlw.read.anime.data.UserManager;

public class InstallReferrerManager {


    public InstallReferrerClient referrerClient;
    public static InstallReferrerManager instance;


    /**
     * Created on the first call and reused afterwards, so the client field and the listener belong
     * to one shared object.
     */
    public static InstallReferrerManager getInstance() {
        if (instance == null) {
            instance = new InstallReferrerManager();
        }
        return instance;
    }


    public void connect(Context context) {
        // Connects only when the Play Store app's version code is at least 80837300; a missing
        // store app returns -1 and so skips the connection.
        if (getPlayStoreVersion(context) >= 80837300) {
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(referrerListener);
        }
    }

    /**
     * Runs on the client's callback after startConnection, not inside connect.
     */
    public InstallReferrerStateListener referrerListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    // Connection established.
                    LogUtils.a("与谷歌商店连接成功");
                    // The referrer is read before endConnection, because getInstallReferrer needs
                    // the connection still open.
                    readInstallReferrer();
                    if (referrerClient != null) {
                        referrerClient.endConnection();
                    }
                    break;
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    LogUtils.a("与谷歌商店连接失败败：API not available on the current Play Store app");
                    break;
                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                    LogUtils.a("InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            LogUtils.a("onInstallReferrerServiceDisconnected()");
        }
    };

    /**
     * Any failure, such as the store package not being installed, yields -1 rather than throwing.
     */
    public static int getPlayStoreVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.android.vending", 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public final void readInstallReferrer() {
        try {
            // On a RemoteException nothing is saved and no report is made, but the connection is
            // still ended by the caller.
            saveReferrer(referrerClient.getInstallReferrer().getInstallReferrer());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void saveReferrer(String referrer) {
        SPUtils.getInstance().put("REFERRER", referrer);
        // Runs only after the referrer string has been written.
        UserManager.getInstance().reportReferrer();
    }

}
