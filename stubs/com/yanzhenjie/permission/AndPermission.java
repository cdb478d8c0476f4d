/*
 * Stand-in for AndPermission 2.x (com.yanzhenjie:permission, not served): runtime permissions are
 * checked against what the app holds; there is no system dialog here, so one not held is denied.
 */
package com.yanzhenjie.permission;

import android.content.Context;

public class AndPermission {

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }
}
