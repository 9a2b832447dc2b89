/*
 * Asks the server for the user's certification record on behalf of a route interceptor and hands
 * the parsed record to one callback. fetch stores the caller's callback, then sends the request.
 * onSuccess caches the raw response before parsing it, and onFail interrupts the held route. fetch
 * must come before any response, because onSuccess reads the callback that fetch sets.
 */
package com.peltero.cp.certify.fetch;

import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.utils.JsonConverter;

/**
 * Fetches the user's certification (get-user-info) for the route guard and caches it. A failed
 * fetch interrupts the route and shows the error; the guard hears only of a result.
 */
public class AuthInfoFetcher extends BasePresenter {
    private final Postcard postcard;
    private final InterceptorCallback callback;
    private AuthInfoCallback authInfoCallback;

    public AuthInfoFetcher(BaseActivity activity, Postcard postcard, InterceptorCallback callback) {
        super(activity);
        this.postcard = postcard;
        this.callback = callback;
    }

    public void fetch(AuthInfoCallback authInfoCallback) {
        this.authInfoCallback = authInfoCallback;
        send(ApiUtil2.getUserInfo());
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        // Caching comes before the callback, so a callback that reads UserInstance already sees
        // the new record.
        UserInstance.get().setAuthUserInfo(response);
        authInfoCallback.onResult(JsonConverter.fromJson(response, AuthUserInfo.class));
    }

    @Override
    protected void onFail(String requestName, Pair<String, String> pair) {
        // The message joins the route path and the failure's second element, e.g. path "/a/b" and
        // message "timeout" give "/a/b: timeout".
        callback.onInterrupt(new RuntimeException(postcard.getPath() + ": " + pair.second));
        super.onFail(requestName, pair);
    }

    public interface AuthInfoCallback {
        void onResult(AuthUserInfo info);
    }
}
