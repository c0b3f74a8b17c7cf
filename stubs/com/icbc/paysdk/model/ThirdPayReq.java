// Stand-in for the ICBC pay SDK: a payment request through WeChat or Alipay.
package com.icbc.paysdk.model;

public class ThirdPayReq extends PayReq {
    private String clientType;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
