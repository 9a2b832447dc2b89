package com.peltero.cp.base.bean;

/**
 * A bank card's type as the card-bin lookup names it: a debit card can settle, a credit card can't.
 */
public enum CardTypeEnum {
    /**
     * Renaming a constant breaks matching against the cardType strings the lookup sends.
     */
    DEBIT, CREDIT
}
