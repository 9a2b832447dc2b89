package com.peltero.cp.network;

import com.yeepay.sdk.util.yop.client.YopRequest;

/**
 * One gateway call as HttpUtil sends it.
 */
public interface YRequest {

    void addPara(String name, String value);

    /**
     * For values that are not strings, left to YopRequest to encode.
     */
    void addPara(String name, Object value);

    /**
     * The tag handed to YListener: the endpoint path.
     */
    String getWhat();

    /**
     * The path YopClient posts to.
     */
    String getMethod();

    YopRequest getYopRequest();

    /**
     * Null keeps HttpUtil's default timeouts.
     */
    YTimeout getTimeOut();

    /**
     * Only a flag. It can be set from another thread than the one reading it, so implementations
     * keep it visible across threads.
     */
    void setCancel(boolean cancel);

    boolean isCancel();
}
