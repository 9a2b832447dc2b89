package com.peltero.cp.network;

import com.yeepay.sdk.util.yop.client.YopRequest;

/**
 * A wallet module request: its own server, app id and key, no user token (the wallet signs its
 * params instead, see SignedRequestFactory).
 */
public class YWalletRequestImpl implements YRequest {
    private final String path;
    private final YopRequest yopRequest;
    private volatile boolean cancel;

    public YWalletRequestImpl(String serverUrl, String path, String appId, String appKey) {
        this.path = path;
        yopRequest = new YopRequest(appId, appKey, serverUrl);
    }

    @Override
    public void addPara(String name, String value) {
        yopRequest.addParam(name, value);
    }

    @Override
    public void addPara(String name, Object value) {
        yopRequest.addParam(name, value);
    }

    @Override
    public String getWhat() {
        return path;
    }

    @Override
    public String getMethod() {
        return path;
    }

    @Override
    public YopRequest getYopRequest() {
        return yopRequest;
    }

    @Override
    public YTimeout getTimeOut() {
        return null;
    }

    @Override
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public boolean isCancel() {
        return cancel;
    }
}
