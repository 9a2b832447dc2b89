package com.peltero.cp.network;

import com.yeepay.sdk.util.yop.client.YopRequest;

/**
 * A wallet module request: its own server, app id and key, no user token (the wallet signs its
 * params instead, see SignedRequestFactory).
 */
public class YWalletRequestImpl extends YRequestImpl {

    public YWalletRequestImpl(String serverUrl, String path, String appId, String appKey) {
        // The path is both the listener tag and the posted path; no token is set.
        super(path, new YopRequest(appId, appKey, serverUrl));
    }
}
