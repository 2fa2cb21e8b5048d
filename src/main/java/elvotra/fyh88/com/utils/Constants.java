/*
 * Holds a log tag, the storage, storage-plus-camera and location permission groups that are passed
 * as arrays, and request code 100 for the capture permission request.
 */
package elvotra.fyh88.com.utils;

import android.Manifest;

public class Constants {
    public static final String TAG = "FYH";
    public static final String[] write_perms = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    // 相机调用的权限
    public static final String[] write_perms_with_camera = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    //定位权限
    public static final String[] location_perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static final int RC_CAPTURE_PERM = 100;
}
