/*
 * A mutable holder with one list of IndexBean entries and twenty-four other string fields, each
 * with a plain getter and setter. Nothing is checked, derived or defaulted. Every value stays null
 * until its setter is called, or until something fills the object through those setters. Getters
 * hand back exactly what was stored.
 */
package com.peltero.cp.base.bean;

import java.util.List;

/**
 * There are no constructors, so only the implicit no-argument one exists, and every field starts
 * out null.
 */
public class PageConfig {
    private String activityHome;
    private String agentWithDraw;

    private String bannerUrl;
    private String creditcard;
    private String downloadUrl;
    /**
     * This is the only non-string field: an ordered list of IndexBean entries, each holding an
     * icon pair, a target and a title. It is null until setIndex is called, so callers that
     * iterate it must handle null.
     */
    private List<IndexBean> index;
    private String inviteAwardRule;
    private String inviteHome;
    private String invitePosterList;
    private String mallAddress;
    private String mallGetCookie;
    private String mallHeadUrl;
    private String mallHome;
    private String mallOrder;
    private String mallOrderDetail;

    private String mePro;
    private String memberCenter;
    private String myGoods;
    private String payPro;
    private String posMarket;
    private String userInvitePro;
    private String userRegisterPro;
    private String userWalletPro;
    private String webContext;
    private String webHeadUrl;

    /**
     * Each getter in this class returns its field directly, with no fallback value. A value that
     * was never set comes back as null, not as an empty string.
     */
    public String getActivityHome() {
        return activityHome;
    }

    public String getAgentWithDraw() {
        return agentWithDraw;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCreditcard() {
        return creditcard;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns the same list object that was passed to setIndex, not a copy, so changes made
     * through the returned list show up in this object.
     */
    public List<IndexBean> getIndex() {
        return index;
    }

    public String getInviteAwardRule() {
        return inviteAwardRule;
    }

    public String getInviteHome() {
        return inviteHome;
    }

    public String getInvitePosterList() {
        return invitePosterList;
    }

    public String getMallAddress() {
        return mallAddress;
    }

    public String getMallGetCookie() {
        return mallGetCookie;
    }

    public String getMallHeadUrl() {
        return mallHeadUrl;
    }

    public String getMallHome() {
        return mallHome;
    }

    public String getMallOrder() {
        return mallOrder;
    }

    public String getMallOrderDetail() {
        return mallOrderDetail;
    }

    public String getMePro() {
        return mePro;
    }

    public String getMemberCenter() {
        return memberCenter;
    }

    public String getMyGoods() {
        return myGoods;
    }

    public String getPayPro() {
        return payPro;
    }

    public String getPosMarket() {
        return posMarket;
    }

    public String getUserInvitePro() {
        return userInvitePro;
    }

    public String getUserRegisterPro() {
        return userRegisterPro;
    }

    public String getUserWalletPro() {
        return userWalletPro;
    }

    public String getWebContext() {
        return webContext;
    }

    public String getWebHeadUrl() {
        return webHeadUrl;
    }

    /**
     * Each setter stores its argument as given. Null, empty or duplicate values are not checked or
     * normalised here.
     */
    public void setActivityHome(String activityHome) {
        this.activityHome = activityHome;
    }

    public void setAgentWithDraw(String agentWithDraw) {
        this.agentWithDraw = agentWithDraw;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCreditcard(String creditcard) {
        this.creditcard = creditcard;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Keeps the caller's list reference rather than copying it. Later additions or removals on
     * that list appear through getIndex, and passing null resets the field.
     */
    public void setIndex(List<IndexBean> index) {
        this.index = index;
    }

    public void setInviteAwardRule(String inviteAwardRule) {
        this.inviteAwardRule = inviteAwardRule;
    }

    public void setInviteHome(String inviteHome) {
        this.inviteHome = inviteHome;
    }

    public void setInvitePosterList(String invitePosterList) {
        this.invitePosterList = invitePosterList;
    }

    public void setMallAddress(String mallAddress) {
        this.mallAddress = mallAddress;
    }

    public void setMallGetCookie(String mallGetCookie) {
        this.mallGetCookie = mallGetCookie;
    }

    public void setMallHeadUrl(String mallHeadUrl) {
        this.mallHeadUrl = mallHeadUrl;
    }

    public void setMallHome(String mallHome) {
        this.mallHome = mallHome;
    }

    public void setMallOrder(String mallOrder) {
        this.mallOrder = mallOrder;
    }

    public void setMallOrderDetail(String mallOrderDetail) {
        this.mallOrderDetail = mallOrderDetail;
    }

    public void setMePro(String mePro) {
        this.mePro = mePro;
    }

    public void setMemberCenter(String memberCenter) {
        this.memberCenter = memberCenter;
    }

    public void setMyGoods(String myGoods) {
        this.myGoods = myGoods;
    }

    public void setPayPro(String payPro) {
        this.payPro = payPro;
    }

    public void setPosMarket(String posMarket) {
        this.posMarket = posMarket;
    }

    public void setUserInvitePro(String userInvitePro) {
        this.userInvitePro = userInvitePro;
    }

    public void setUserRegisterPro(String userRegisterPro) {
        this.userRegisterPro = userRegisterPro;
    }

    public void setUserWalletPro(String userWalletPro) {
        this.userWalletPro = userWalletPro;
    }

    public void setWebContext(String webContext) {
        this.webContext = webContext;
    }

    public void setWebHeadUrl(String webHeadUrl) {
        this.webHeadUrl = webHeadUrl;
    }

    /**
     * A static nested class, so entries can be created without a PageConfig instance. Each entry
     * is four independent strings with the same plain get/set pattern and no validation.
     */
    public static class IndexBean {
        private String iconDefault;
        private String iconSelected;
        private String target;
        private String title;

        /**
         * Returns null until setIconDefault has been called. The same holds for the other three
         * getters in this entry.
         */
        public String getIconDefault() {
            return iconDefault;
        }

        public String getIconSelected() {
            return iconSelected;
        }

        public String getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Stores the value unchanged. The default and selected icons are kept as separate fields,
         * so setting one never affects the other.
         */
        public void setIconDefault(String iconDefault) {
            this.iconDefault = iconDefault;
        }

        public void setIconSelected(String iconSelected) {
            this.iconSelected = iconSelected;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
