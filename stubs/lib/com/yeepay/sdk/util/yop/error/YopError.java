// Stand-in for the maker's YOP gateway SDK (not served by any registry here): a gateway-level error.
package com.yeepay.sdk.util.yop.error;

import java.util.List;

public class YopError {

    private String code;
    private String message;
    private List<YopSubError> subErrors;

    public YopError() {
    }

    public YopError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @SuppressWarnings("rawtypes")
    public List getSubErrors() {
        return subErrors;
    }
}
