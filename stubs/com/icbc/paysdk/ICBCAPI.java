// Stand-in for the ICBC pay SDK (a billing service, not served): the bank answers not paid.
package com.icbc.paysdk;

import android.content.Context;
import android.content.Intent;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class ICBCAPI {
    /** The action that the app's result activity declares in its manifest, and its extra. */
    public static final String ACTION_PAY_RESULT = "com.icbc.paysdk.action.PAY_RESULT";
    public static final String EXTRA_TRAN_CODE = "tranCode";
    private static final String TRAN_CODE_NOT_PAID = "2";
    private static final ICBCAPI instance = new ICBCAPI();

    public static ICBCAPI getInstance() {
        return instance;
    }

    public void sendReq(Context context, PayReq req) {
        answer(context, ACTION_PAY_RESULT, EXTRA_TRAN_CODE, TRAN_CODE_NOT_PAID);
    }

    public void handleIntent(Intent intent, IPayEventHandler handler) {
        String tranCode = intent.getStringExtra(EXTRA_TRAN_CODE);
        if (tranCode == null) {
            handler.onErr(new ReqErr("no answer from the bank"));
        } else {
            handler.onResp(new PayResp(tranCode));
        }
    }

    static void answer(Context context, String action, String key, String value) {
        context.startActivity(new Intent(action).setPackage(context.getPackageName())
                .putExtra(key, value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
