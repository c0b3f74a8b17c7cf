package com.drabefen.fastmeetingcloud.receiver;

import android.content.Context;

/**
 * Keeps the application context that the SDK's utilities read.
 */
public class HstApplication {
    private static Context context;

    public static void initHstApplication(Context context) {
        HstApplication.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
