/*
 * Reads the app's own version code, version name and display label from the package manager. It
 * uses the application-wide context from HstApplication rather than a caller's context, and a
 * failed lookup of the package is printed and turned into a fallback value.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

public class AppUtils {

    private static final String TAG = "AppUtils";

    public static int getAppVersionCode() {
        // Stays 0 when the package lookup fails.
        int code = 0;
        try {
            PackageManager packageManager = HstApplication.getContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    HstApplication.getContext().getPackageName(), 0);
            code = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static String getAppVersionName() {
        // Stays empty when the lookup fails, but the manifest's versionName may itself be null.
        String versionName = "";
        try {
            PackageManager packageManager = HstApplication.getContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    HstApplication.getContext().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getAppName() {
        try {
            Context context = HstApplication.getContext();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            // loadLabel gives the label text, or the package name when no label is set. Null is
            // returned only when the lookup throws.
            String appName = ai.loadLabel(pm).toString();
            return appName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
