package com.peltero.cp.certify.model;

/**
 * The hand-held ID photo as its step caches it ("handle_idcard_pref_key" + merchantNo).
 */
public class HandleIdcardBean {
    /**
     * Read-only here; the class gives no way to set it.
     */
    private String handleIdcardUrl;

    public String getHandleIdcardUrl() {
        return handleIdcardUrl;
    }
}
