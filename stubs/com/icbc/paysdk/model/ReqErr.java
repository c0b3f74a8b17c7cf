// Stand-in for the ICBC pay SDK: an error in place of the bank's answer.
package com.icbc.paysdk.model;

public class ReqErr {
    private final String errorType;

    public ReqErr(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
