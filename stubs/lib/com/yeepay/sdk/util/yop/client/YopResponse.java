// Stand-in for the maker's YOP gateway SDK (not served by any registry here): the gateway's reply,
// {"state":"SUCCESS","result":{business json}} or {"state":"FAILURE","error":{code, message, subErrors}}.
package com.yeepay.sdk.util.yop.client;

import com.yeepay.sdk.util.yop.error.YopError;

public class YopResponse {

    private String state;
    private Object result;
    private YopError error;
    private transient String stringResult;

    public YopResponse() {
    }

    YopResponse(YopError error) {
        this.state = "FAILURE";
        this.error = error;
    }

    public boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(state);
    }

    public Object getResult() {
        return result;
    }

    /**
     * The business JSON text of result.
     */
    public String getStringResult() {
        return stringResult;
    }

    void setStringResult(String stringResult) {
        this.stringResult = stringResult;
    }

    public YopError getError() {
        return error;
    }
}
