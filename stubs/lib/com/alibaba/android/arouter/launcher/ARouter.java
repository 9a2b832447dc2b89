// Stand-in for the ARouter router library. The real library fills its path table from classes
// its annotation processor generates; here the app registers each route once at start
// (MyApplication: init, register, addInterceptor).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ARouter {

    private static final String TAG = "ARouter";
    private static final ARouter instance = new ARouter();
    private static Context appContext;
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final List<IInterceptor> interceptors = new ArrayList<>();

    private ARouter() {
    }

    /**
     * Starts an empty route table for this application.
     */
    public static void init(Application application) {
        appContext = application;
        routes.clear();
        interceptors.clear();
    }

    public static ARouter getInstance() {
        return instance;
    }

    /**
     * The page behind a path: an Activity, or a fragment class that navigation returns a new
     * instance of. Several paths may name one page.
     */
    public static void register(String path, Class<?> page) {
        routes.put(path, page);
    }

    /**
     * Interceptors run in the order they are added, on every activity navigation; call after init.
     */
    public static void addInterceptor(IInterceptor interceptor) {
        interceptor.init(appContext);
        interceptors.add(interceptor);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * Fragment pages skip the interceptors and come back at once. Activity pages (and paths only
     * an interceptor handles) go through the interceptors first, which may answer later; the
     * activity is then started on the main thread and null is returned.
     */
    public Object navigation(Context context, final Postcard postcard, final int requestCode) {
        final Context from = context == null ? appContext : context;
        Class<?> page = routes.get(postcard.getPath());
        if (page != null && !Activity.class.isAssignableFrom(page)) {
            return newPage(page, postcard);
        }
        // Runs on the calling thread with no timeout; the real library uses its own pool and a
        // timeout.
        intercept(0, postcard, new InterceptorCallback() {
            @Override
            public void onContinue(final Postcard card) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    startPage(from, card, requestCode);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            startPage(from, card, requestCode);
                        }
                    });
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                Log.i(TAG, "Navigation to " + postcard.getPath() + " interrupted: " + exception);
            }
        });
        return null;
    }

    private void intercept(final int index, Postcard postcard, final InterceptorCallback last) {
        if (index >= interceptors.size()) {
            last.onContinue(postcard);
            return;
        }
        interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                intercept(index + 1, card, last);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                last.onInterrupt(exception);
            }
        });
    }

    private void startPage(Context from, Postcard postcard, int requestCode) {
        Class<?> page = routes.get(postcard.getPath());
        // Checked after the interceptors; the real library reports a lost route before any runs.
        if (page == null) {
            Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
            return;
        }
        Intent intent = new Intent(from, page);
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != -1) {
            intent.setFlags(postcard.getFlags());
        }
        // Added over the postcard's own flags too; the real library adds it only when none are
        // set.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && from instanceof Activity) {
            ((Activity) from).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
    }

    private Object newPage(Class<?> page, Postcard postcard) {
        try {
            Object instance = page.getConstructor().newInstance();
            page.getMethod("setArguments", Bundle.class).invoke(instance, postcard.getExtras());
            return instance;
        } catch (Exception e) {
            Log.w(TAG, "Can't create the page of " + postcard.getPath() + ": " + e);
            return null;
        }
    }
}
