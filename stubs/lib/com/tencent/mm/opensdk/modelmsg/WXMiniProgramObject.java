// Stand-in for the WeChat open SDK (the WeChat app): a shared mini program page.
package com.tencent.mm.opensdk.modelmsg;

/**
 * No constant here for type 1, the real SDK's test build.
 */
public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {

    /** 正式版 */
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    /** 体验版 */
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
