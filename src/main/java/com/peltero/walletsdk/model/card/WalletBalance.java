package com.peltero.walletsdk.model.card;

public class WalletBalance {
    /**
     * In yuan, as a decimal string.
     */
    private String balance;

    /**
     * May be empty. BalanceActivity then keeps the text it already shows.
     */
    public String getBalance() {
        return balance;
    }
}
