/*
 * Both tokens and the merchant and wallet numbers are read-only once parsed. Only the phone
 * number, the photo and the merchant type have setters, so these are the fields the app can change
 * locally before the object is stored again. merchantType has a setter but no getter in this
 * class.
 */
package com.peltero.cp.base.bean;

/**
 * The logged-in user as the login reply gives it, kept as JSON by UserInstance.
 */
public class UserInfo {
    /**
     * The access and refresh tokens come only from the login reply; this class gives no way to
     * replace them.
     */
    private String accessToken;
    private String refreshToken;
    private String merchantNo;
    private String parentMerchantNo;
    private String phoneNumber;
    private String userPhoto;
    private String walletNo;
    private String inviteCode;
    private String merchantType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
}
