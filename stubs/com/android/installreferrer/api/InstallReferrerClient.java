/*
 * Stand-in for the Play Install Referrer library (com.android.installreferrer, not served). The
 * Play Store service is a device part that is not rebuilt: the referrer it would hand on is the
 * system property install.referrer; with none set, a connection answers that the service is
 * unavailable.
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    public static final class Builder {
        Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(System.getProperty("install.referrer") != null
                ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (System.getProperty("install.referrer") == null) {
            throw new RemoteException("Play Store service unavailable");
        }
        return new ReferrerDetails(System.getProperty("install.referrer"));
    }
}
