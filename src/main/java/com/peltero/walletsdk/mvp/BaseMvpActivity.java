package com.peltero.walletsdk.mvp;

import android.os.Bundle;

import com.peltero.walletsdk.base.BaseActivity;

/**
 * A wallet screen with one presenter. The presenter is created and attached before
 * getIntentData runs, and released when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter2> extends BaseActivity {
    private P presenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before super.onCreate, since getIntentData runs from there and
        // may use it.
        presenter = createPresenter();
        presenter.attach(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // detach runs release and drops the view. The context reference stays set.
        presenter.detach();
        super.onDestroy();
    }
}
