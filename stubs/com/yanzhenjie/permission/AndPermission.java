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

    /** A Uri other apps and loaders can open the file by; here the file's own Uri. */
    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
