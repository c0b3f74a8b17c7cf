/*
 * Initializes the meeting SDK singleton when the host application is created, using the
 * application context rather than an activity.
 */
package com.privetro.jy_hst;

import android.app.Application;

import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;

import io.dcloud.weex.AppHookProxy;

public class JYHSTProxy implements AppHookProxy {

    private static String Tag = "JYHSTProxy";

    @Override
    public void onCreate(Application application) {
        HstLoginManager.getInstance().initSdk(application.getApplicationContext());
    }
}
