// Stand-in for the Kernal bank card OCR SDK's recognizer. The engine (a native library with its
// licence) can't be had, so it recognizes nothing: every frame gives a "not found" status with no
// card number and no error, and the camera screen's manual shot goes on without a number.
package com.kernal.bankcard;

import android.content.Context;

public class BankCardRecognizer {
    /** The SDK's status for a frame in which no card was found. */
    private static final String NOT_FOUND = "1";

    public BankCardRecognizer(Context context) {
    }

    /** The licence code as the engine takes it; handed through unchanged, decoded by nobody. */
    public String prepareDevcode(String devcode) {
        return devcode;
    }

    /**
     * Reads one NV21 frame: [0] status (0 = read), [1] card number, [2] error text, [3] expiry.
     */
    public String[] recognize(byte[] nv21, int width, int height, int[] arrAuth, int[] isMultiImages,
                              int[] plateROI, String devcode) {
        return new String[]{NOT_FOUND, "", "", ""};
    }
}
