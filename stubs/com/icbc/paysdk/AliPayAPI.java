// Stand-in for the ICBC pay SDK's Alipay path (billing): the payer cancels.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.icbc.paysdk.model.ThirdPayReq;

public class AliPayAPI {
    /** The action that the app's Alipay entry activity declares in its manifest, and its extra. */
    public static final String ACTION_ALIPAY_RESULT = "com.icbc.paysdk.action.ALIPAY_RESULT";
    public static final String EXTRA_RESULT = "resultStatus";
    private static final String RESULT_CANCELLED = "6001";
    private static final AliPayAPI instance = new AliPayAPI();

    public static AliPayAPI getInstance() {
        return instance;
    }

    public void doAliPay(Activity activity, ThirdPayReq req) {
        ICBCAPI.answer(activity, ACTION_ALIPAY_RESULT, EXTRA_RESULT, RESULT_CANCELLED);
    }

    public void handleIntent(Intent intent, IAliPayResultHandler handler) {
        handler.onResp(intent.getStringExtra(EXTRA_RESULT));
    }
}
