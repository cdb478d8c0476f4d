/*
 * Stand-in for AndPermission 2.x (com.yanzhenjie:permission, not served): runtime permissions are
 * checked against what the app holds; there is no system dialog here, so one not held is denied.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class AndPermission {

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    /** The library shares files through its FileProvider; here the app reads its own file directly. */
    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
