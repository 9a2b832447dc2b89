package com.peltero.walletsdk.model.setting;

import java.io.Serializable;

/**
 * The server's answer to a started step (password check, certification, card binding, finding the
 * password): the business number of the step and, once checked, the token that allows the next.
 */
public class ValidPswResult implements Serializable {
    /**
     * Serializable, so the result can be put into an Intent or Bundle between the step screens.
     */
    private String bizNo;
    private String token;

    public String getBizNo() {
        return bizNo;
    }

    public String getToken() {
        return token;
    }
}
