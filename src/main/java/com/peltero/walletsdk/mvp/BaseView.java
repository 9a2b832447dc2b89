package com.peltero.walletsdk.mvp;

/**
 * What every wallet screen offers its presenter while a request runs.
 */
public interface BaseView {
    /**
     * Presenters call this in preExecute and hideLoadingDialog before their result or failure
     * callback.
     */
    void showLoadingDialog();

    void hideLoadingDialog();
}
