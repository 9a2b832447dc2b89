/*
 * Receives the outcome of one image decode, either failure or result.
 */
package com.peltero.libzxing.zxing.decode;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecodeFailed();

    void onDecodeSuccess(Result result);
}
