/*
 * Stand-in for AndPermission 2.x (not served): permission groups.
 */
package com.yanzhenjie.permission;

import android.Manifest;

public class Permission {

    public static final class Group {
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
