package com.peltero.cp.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.main.SplashActivity;
import com.peltero.cp.user.ui.LoginActivity;

/**
 * The application: a static handle for code without a context, and the route table, filled here
 * because no annotation processor generates it.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // One line per route whose page exists; each issue adds its own.
        ARouter.register(RouterConfig.APP_LAUNCH, SplashActivity.class);
        ARouter.register(RouterConfig.USER_LOGIN_NEW, LoginActivity.class);
        ARouter.register(RouterConfig.USER_LOGIN, LoginActivity.class);
        // The route guard goes here once it compiles (issue 4):
        // ARouter.addInterceptor(new CertifyInterceptor());
    }
}
