// Stand-in for the maker's YOP gateway SDK (not served by any registry here): the detail of a
// gateway-level error.
package com.yeepay.sdk.util.yop.error;

public class YopSubError {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
