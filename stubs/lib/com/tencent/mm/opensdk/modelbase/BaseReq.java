// Stand-in for the WeChat open SDK (the WeChat app): a request handed to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * Lacks the real SDK's openId, getType and checkArgs.
 */
public abstract class BaseReq {

    public String transaction;
}
