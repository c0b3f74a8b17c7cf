package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

/**
 * The SDK's settings, kept as XML by SharedPreferences.
 */
public class XmlUtil {
    private static final String PREFS_NAME = "hst_config";
    private static final String KEY_CRASH_TIME = "crash_time";

    /**
     * The time of the last crash in milliseconds, or -1 when none is kept.
     */
    public static long getCrashTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_CRASH_TIME, -1);
    }
}
