/*
 * Adds app-specific permission requests to PermissionHelper. The whiteboard requests the camera
 * and microphone groups, with a tip pointing to app settings. Bluetooth requests Bluetooth plus
 * fine location, with no tip.
 */
package com.valdavex.onlinelib.utils;

import android.Manifest;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.zenbetor.me2.library.utils.PermissionHelper;

public class OnlinePermissionHelper extends PermissionHelper {

    public static void requestWhiteBoard(boolean showTip, OnPermissionGrantedListener onPermissionGrantedListener, OnPermissionDeniedListener onPermissionDeniedListener) {
        request(showTip, "在设置-应用-当前应用权限中开启相机，麦克风权限，以正常使用此功能", onPermissionGrantedListener, onPermissionDeniedListener, "CAMERA", "MICROPHONE");
    }

    /**
     * Fine location is requested with Bluetooth because Android requires location permission for
     * Bluetooth device scanning on the versions that use these legacy permissions.
     */
    private static String[] BLUETOOTH_PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION};

    public static void requestBluethooth(OnPermissionGrantedListener onPermissionGrantedListener, OnPermissionDeniedListener onPermissionDeniedListener) {
        request(null, onPermissionGrantedListener, onPermissionDeniedListener, BLUETOOTH_PERMISSIONS);
    }

    public static boolean isCameraPermissionGranted() {
        // Expands the permission group into its individual permissions and reports whether they
        // are granted.
        return PermissionUtils.isGranted(PermissionConstants.getPermissions("CAMERA"));
    }

    public static boolean isAudioPermissionGranted() {
        return PermissionUtils.isGranted(PermissionConstants.getPermissions("MICROPHONE"));
    }
}
