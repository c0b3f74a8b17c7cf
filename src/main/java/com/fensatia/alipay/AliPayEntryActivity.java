/*
 * Receives the Alipay result intent for an ICBC payment and maps the SDK's result string to a
 * numeric code. It emits that code to JavaScript as a duesPay event through IcbcModule's stored
 * context, then closes itself.
 */
package com.fensatia.alipay;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.IAliPayResultHandler;
import com.fensatia.IcbcModule;

public class AliPayEntryActivity extends ReactActivity implements IAliPayResultHandler{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AliPayAPI.getInstance()==null)
            finish();
        else
            AliPayAPI.getInstance().handleIntent(getIntent(),this);
    }

    @Override
    public void onResp(String result) {
        // 9000 becomes 0, 6001 becomes -2, and any other string stays -1.
        int resultCode = -1;
        if ("9000".equals(result)){
            resultCode = 0;
        }else if("6001".equals(result)){
            resultCode = -2;
        }
        IcbcModule.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("duesPay", resultCode);
        finish();
    }
}
