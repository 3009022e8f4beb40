package com.zenbetor.me2.library.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Runtime permissions through blankj's PermissionUtils: the granted listener runs when every asked
 * permission is granted, else the denied listener runs, after the tip when there is one.
 */
public class PermissionHelper {
    private static final String CAMERA_TIP = "在设置-应用-当前应用权限中开启相机权限，以正常使用此功能";
    private static final String AUDIO_TIP = "在设置-应用-当前应用权限中开启麦克风权限，以正常使用此功能";

    public static void requestCamera(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        request(true, CAMERA_TIP, granted, denied, PermissionConstants.CAMERA);
    }

    public static void requestAudio(OnPermissionGrantedListener granted, OnPermissionDeniedListener denied) {
        request(true, AUDIO_TIP, granted, denied, PermissionConstants.MICROPHONE);
    }

    /**
     * permissions are permission group names (PermissionConstants) or single permissions. When
     * showTip is set and permissions are refused, tip is shown as a toast.
     */
    protected static void request(boolean showTip, String tip, OnPermissionGrantedListener granted,
                                  OnPermissionDeniedListener denied, String... permissions) {
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (granted != null) {
                            granted.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (showTip) {
                            ToastUtil.show(tip);
                        }
                        if (denied != null) {
                            denied.onPermissionDenied();
                        }
                    }
                })
                .request();
    }

    /**
     * The tip is shown only when there is one.
     */
    protected static void request(String tip, OnPermissionGrantedListener granted,
                                  OnPermissionDeniedListener denied, String[] permissions) {
        request(!Check.isEmpty(tip), tip, granted, denied, permissions);
    }

    /**
     * Explains that a refused permission is needed and lets the user ask again (again(true)) or
     * give up (again(false)).
     */
    public static void showRationaleDialog(Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        if (activity == null || activity.isFinishing()) {
            shouldRequest.again(false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("此功能需要您授予相应权限，是否重新申请？")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> shouldRequest.again(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> shouldRequest.again(false))
                .setCancelable(false)
                .show();
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }
}
