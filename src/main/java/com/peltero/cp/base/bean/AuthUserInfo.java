/*
 * The class is Serializable, so a parsed instance can travel in an Intent extra or Bundle. The
 * boolean flags are false and the strings null unless the reply sets them, so a missing flag reads
 * as a missing right. Only the user name has a setter, so it is the one field the app can change
 * after parsing.
 */
package com.peltero.cp.base.bean;

import java.io.Serializable;

/**
 * What the server knows of the user's certification: real name, promoter, shop, wallet and
 * withdraw rights (get-user-info and the replies like it).
 */
public class AuthUserInfo implements Serializable {
    private boolean auth;
    private boolean promoter;
    private boolean openShop;
    private boolean relationWallet;
    private boolean withdrawAbility;
    private String userName;
    private String idCard;
    private String inviteCode;
    private String walletMemberNo;

    public boolean isAuth() {
        return auth;
    }

    public boolean isPromoter() {
        return promoter;
    }

    public boolean isOpenShop() {
        return openShop;
    }

    public boolean isRelationWallet() {
        return relationWallet;
    }

    public boolean isWithdrawAbility() {
        return withdrawAbility;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getWalletMemberNo() {
        return walletMemberNo;
    }
}
