package com.peltero.cp.network;

import android.util.Pair;

/**
 * Hears one request: tag is the request's endpoint path (YRequest.getWhat). postExecute and
 * postExecuteFail run on the main thread.
 */
public interface YListener {

    /**
     * Only the two post callbacks are promised the main thread; this one is not.
     */
    void preExecute(String tag);

    /**
     * result is the whole business JSON of a successful reply.
     */
    void postExecute(String tag, String result);

    /**
     * codeAndMessage is the failure's (code, message).
     */
    void postExecuteFail(String tag, Pair<String, String> codeAndMessage);
}
