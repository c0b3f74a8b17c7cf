package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;

public class UiHelper {
    /**
     * An activity is active while it is neither finishing nor destroyed.
     */
    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
