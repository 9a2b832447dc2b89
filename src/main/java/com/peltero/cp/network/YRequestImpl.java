package com.peltero.cp.network;

import com.yeepay.sdk.util.yop.client.YopRequest;

/**
 * An app request: the gateway root, app key and secret come from the manifest (NetConfig), the
 * token is the user's access token, null before login.
 */
public class YRequestImpl implements YRequest {
    private final String method;
    private final YopRequest yopRequest;
    /**
     * Volatile because setCancel and isCancel can run on different threads.
     */
    private volatile boolean cancel;

    public YRequestImpl(String method, String token) {
        // The app request is built first, so the token can then be set on it.
        this(method, appRequest());
        yopRequest.setToken(token);
    }

    private static YopRequest appRequest() {
        // The manifest values are read again for every request.
        NetConfig config = NetConfig.create();
        return new YopRequest(config.getAppKey(), config.getAppSecret(), config.getRootUrl());
    }

    /**
     * A request to another gateway root with its own credentials (the wallet's).
     */
    protected YRequestImpl(String method, YopRequest yopRequest) {
        this.method = method;
        this.yopRequest = yopRequest;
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
        return method;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public YopRequest getYopRequest() {
        return yopRequest;
    }

    @Override
    public YTimeout getTimeOut() {
        // No timeouts of its own, so HttpUtil's defaults apply.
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
