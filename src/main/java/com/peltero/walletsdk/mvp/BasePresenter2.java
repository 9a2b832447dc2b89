package com.peltero.walletsdk.mvp;

import android.content.Context;

/**
 * Base of the wallet presenters. The screen attaches itself as the view and as the context (an
 * Activity, so presenters may start screens with it).
 */
public abstract class BasePresenter2<V> {
    protected Context context;
    private V view;

    public void attach(V view, Context context) {
        this.view = view;
        this.context = context;
        // onInit runs with both the view and the context already set.
        onInit(context);
    }

    public void detach() {
        release();
        // getView() returns null from here on.
        view = null;
    }

    protected V getView() {
        return view;
    }

    protected abstract void onInit(Context context);

    public abstract void release();
}
