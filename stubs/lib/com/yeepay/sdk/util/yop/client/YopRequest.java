// Stand-in for the maker's YOP gateway SDK (not served by any registry here): one gateway call's
// credentials, server root, bearer token and params.
package com.yeepay.sdk.util.yop.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class YopRequest {

    private final String appKey;
    private final String secretKey;
    private final String serverRoot;
    private String token;
    private final Map<String, String> params = new LinkedHashMap<>();

    public YopRequest(String appKey, String secretKey, String serverRoot) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.serverRoot = serverRoot;
    }

    /**
     * A null value is left out, as the gateway has no way to send it.
     */
    public void addParam(String name, Object value) {
        if (name != null && value != null) {
            params.put(name, String.valueOf(value));
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getServerRoot() {
        return serverRoot;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
