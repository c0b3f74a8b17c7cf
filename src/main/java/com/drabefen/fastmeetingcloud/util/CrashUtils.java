/*
 * Gathers device and app facts as short strings for a crash or feedback report. Each one is read
 * from the system or the app's utilities when asked, and nothing is cached. The context passed in
 * serves both the system services and the manifest lookup.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;

import java.util.Arrays;

/**
 * The facts about the device and the app that a crash or feedback report carries.
 */
public class CrashUtils {
    private Context context;

    public CrashUtils(Context context) {
        this.context = context;
    }

    public String getCurrentTime() {
        return DateUtils.getCurrDate();
    }

    public String getOSVersion() {
        // E.g. "Android 13 (API 33)".
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public String getCPUInfo() {
        // E.g. "[arm64-v8a, armeabi-v7a] x8": the supported ABIs, then the processor count.
        return Arrays.toString(Build.SUPPORTED_ABIS) + " x" + Runtime.getRuntime().availableProcessors();
    }

    public String getMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Both values are in bytes.
        return "total=" + info.totalMem + " avail=" + info.availMem;
    }

    public String getProductId() {
        return ManifestUtil.getAppId(context);
    }

    public String getProductName() {
        return AppUtils.getAppName();
    }

    public String getAPPVersion() {
        return AppUtils.getAppVersionName();
    }

    public String getRunInfoByState(RoomUserInfo userInfo) {
        // No user yields an empty string rather than null in the report.
        if (userInfo == null) {
            return "";
        }
        return "userId=" + userInfo.userId + " userName=" + userInfo.userName + " state=" + userInfo.state;
    }

    public String getCameraInfo() {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return "cameras=" + manager.getCameraIdList().length;
        } catch (CameraAccessException e) {
            // When the camera service cannot be reached, the report carries the exception's text
            // instead of a count.
            return e.toString();
        }
    }
}
