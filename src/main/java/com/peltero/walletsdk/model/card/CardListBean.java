/*
 * Wraps the list of bound cards that a card-list response carries.
 */
package com.peltero.walletsdk.model.card;

import java.util.List;

public class CardListBean {
    private List<CardInfo> bindCardInfoDTOList;

    public List<CardInfo> getBindCardInfoDTOList() {
        return bindCardInfoDTOList;
    }
}
