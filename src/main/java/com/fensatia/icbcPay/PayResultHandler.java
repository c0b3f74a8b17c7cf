/*
 * Receives the ICBC pay SDK's result intent, shows any SDK error in a bare text view, and reports
 * a payment result code to JavaScript as a "duesPay" event. onCreate builds the text view before
 * handing the intent to the SDK, which then calls back onErr or onResp on this activity.
 */
package com.fensatia.icbcPay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.IPayEventHandler;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.fensatia.IcbcModule;

public class PayResultHandler extends Activity implements IPayEventHandler {
    TextView result_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result_text = new TextView(this);
        setContentView(result_text);

        // The SDK reads the launching intent and calls onErr or onResp here, so result_text must
        // already exist when onErr writes to it.
        ICBCAPI.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onErr(ReqErr req) {
        Log.i("paySDK", "onErr() ...... ");
        result_text.setText("支付错误：" + req.getErrorType());
    }

    @Override
    public void onResp(PayResp resp) {
        String tranCode = resp.getTranCode();

        int resultCode = 0;
        // tranCode "1" gives 0, "2" gives -1, "3" or "4" give -2, and any other value, null
        // included, falls to 0.
        if ("1".equals(tranCode))
            resultCode = 0;
        else if ("2".equals(tranCode))
            resultCode = -1;
        else if ("3".equals(tranCode) || "4".equals(tranCode))
            resultCode = -2;
        else
            resultCode = 0;
        // Emits through the React context held in IcbcModule.context, so that context must be set
        // before this activity is launched.
        IcbcModule.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("duesPay", resultCode);

        // Only a response closes the activity; after onErr it stays open showing the error text.
        finish();
    }
}
