package com.peltero.walletsdk.listener;

/**
 * The host's callback for the end of a wallet payment.
 */
public interface OnPayResultListener {
    void payResult(int result);
}
