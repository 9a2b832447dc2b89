// Stand-in for the ARouter router library: a guard every activity navigation passes through.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor {

    void init(Context context);

    /**
     * Must end, now or later, in exactly one of callback.onContinue or callback.onInterrupt.
     */
    void process(Postcard postcard, InterceptorCallback callback);
}
