/*
 * Wraps the list of supported bank and card types from a response.
 */
package com.peltero.walletsdk.model.card;

import java.util.List;

public class CardSupportList {
    private List<CardSupport> supportCardInfos;

    public List<CardSupport> getSupportCardInfos() {
        return supportCardInfos;
    }
}
