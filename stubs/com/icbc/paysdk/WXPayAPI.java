// Stand-in for the ICBC pay SDK's WeChat path (billing): WeChat answers the app's
// wxapi.WXPayEntryActivity, by WeChat's naming rule, with the request and errCode -2, not paid.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.icbc.paysdk.model.ThirdPayReq;

public class WXPayAPI {
    private static WXPayAPI instance;
    private final String appId;

    private WXPayAPI(String appId) {
        this.appId = appId;
    }

    public static void init(Context context, String appId) {
        instance = new WXPayAPI(appId);
    }

    public static WXPayAPI getInstance() {
        return instance;
    }

    public void doWXPay(Activity activity, ThirdPayReq req) {
        activity.startActivity(new Intent()
                .setClassName(activity, activity.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra("appId", appId).putExtra("clientType", req.getClientType())
                .putExtra("tranData", req.getTranData()).putExtra("errCode", -2));
    }
}
