/*
 * Reads application meta-data values from the manifest under fixed keys. Each getter simply calls
 * getMetaData with its key.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestUtil {
    /**
     * These keys are public and not final, so reassigning one changes which entry its getter
     * reads.
     */
    public static String KEY_CHANNEL = "CHANNEL";
    public static String KEY_APPID = "APP_ID";
    public static String KEY_UMS_APPID = "UMS_APPKEY";
    public static String KEY_ANALYSIS_BASE_URL = "BASE_URL";

    /**
     * Any failure, including a null metaData bundle when the manifest declares none, is caught and
     * gives null, as does a missing key. Non-string values such as numbers come back through
     * toString.
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = applicationInfo.metaData.get(key);
            if (value != null) {
                return value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getChannle(Context context) {
        return getMetaData(context, KEY_CHANNEL);
    }

    public static String getAppId(Context context) {
        return getMetaData(context, KEY_APPID);
    }

    public static String getUmsAppKey(Context context) {
        return getMetaData(context, KEY_UMS_APPID);
    }

    public static String getKeyAnalysisBaseUrl(Context context) {
        return getMetaData(context, KEY_ANALYSIS_BASE_URL);
    }
}
