// Stand-in for the WeChat open SDK (the WeChat app). WeChat isn't installed here: every handle
// says so, and keeps what it was sent in one list (sentRequests) as WeChat would have received it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    private static final List<BaseReq> sent = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                sent.add(req);
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }
        };
    }

    public static List<BaseReq> sentRequests() {
        return sent;
    }
}
