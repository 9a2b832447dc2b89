/*
 * A singleton holding the host's Application context for helpers that have no Activity. getContext
 * returns null until setContext has been called.
 */
package com.peltero.walletsdk.session;

import android.app.Application;
import android.content.Context;

/**
 * Holds the host's Application for the wallet's helpers.
 */
public class AppContext {
    private Context context;

    public static AppContext getInstance() {
        return Holder.INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Application application) {
        this.context = application;
    }

    /**
     * Holder is loaded on the first getInstance call, so the single instance is created lazily,
     * and the JVM's class initialization makes that creation happen once.
     */
    private static class Holder {
        static final AppContext INSTANCE = new AppContext();
    }
}
