// Stand-in for the ICBC pay SDK: Alipay's answer to the app's entry activity.
package com.icbc.paysdk;

public interface IAliPayResultHandler {
    void onResp(String result);
}
