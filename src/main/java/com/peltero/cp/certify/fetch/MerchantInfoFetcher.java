/*
 * Asks the server for the merchant's opening status on behalf of a route interceptor and hands the
 * parsed record to one callback. fetch stores the caller's callback, then sends the request.
 * onSuccess caches the raw response before parsing it, and onFail interrupts the held route. The
 * callback must be set by fetch before a response can arrive, because onSuccess calls it without a
 * check.
 */
package com.peltero.cp.certify.fetch;

import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.utils.JsonConverter;

/**
 * Fetches the merchant's opening status (get-op-info) for the route guard and caches it. A failed
 * fetch interrupts the route and shows the error; the guard hears only of a result.
 */
public class MerchantInfoFetcher extends BasePresenter {
    private final Postcard postcard;
    private final InterceptorCallback callback;
    private MerchantInfoCallback merchantInfoCallback;

    public MerchantInfoFetcher(BaseActivity activity, Postcard postcard, InterceptorCallback callback) {
        super(activity);
        this.postcard = postcard;
        this.callback = callback;
    }

    public void fetch(MerchantInfoCallback merchantInfoCallback) {
        this.merchantInfoCallback = merchantInfoCallback;
        send(ApiUtil2.queryOPInfo());
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        // The cache is filled first, so pages opened from the callback, such as the status page,
        // can read it from UserInstance.
        UserInstance.get().setMerchantInfo(response);
        merchantInfoCallback.onResult(JsonConverter.fromJson(response, MerchantInfo.class));
    }

    @Override
    protected void onFail(String requestName, Pair<String, String> pair) {
        // The interrupt text is the route path, a colon and the failure message; the route then
        // stops here.
        callback.onInterrupt(new RuntimeException(postcard.getPath() + ": " + pair.second));
        super.onFail(requestName, pair);
    }

    public interface MerchantInfoCallback {
        void onResult(MerchantInfo info);
    }
}
