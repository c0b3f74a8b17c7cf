// Stand-in for the ICBC pay SDK: the bank's answer to the app's result activity.
package com.icbc.paysdk;

import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public interface IPayEventHandler {
    void onErr(ReqErr req);

    void onResp(PayResp resp);
}
