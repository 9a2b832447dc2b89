/*
 * Holds the wallet member sent by the server, with status checks. Each isXxxSuccess method
 * compares memberStatus with one exact constant, so at most one is true at a time, and a null or
 * unknown status makes all four false.
 */
package com.peltero.walletsdk.model.user;

/**
 * The wallet member. Its status moves INIT_SUCCESS, REGISTER_SUCCESS (registered),
 * CERTIFICATE_SUCCESS (real name verified), SECURITY_SUCCESS (pay password set).
 */
public class UserInfo {
    private String memberNo;
    private String memberStatus;
    private String name;
    private String certificateNo;
    private String phoneNumber;

    public String getMemberNo() {
        return memberNo;
    }

    /**
     * Only memberNo and memberStatus have setters, so those two can be changed locally while the
     * other fields stay as parsed.
     */
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getName() {
        return name;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isInitSuccess() {
        return "INIT_SUCCESS".equals(memberStatus);
    }

    public boolean isRegisterSuccess() {
        return "REGISTER_SUCCESS".equals(memberStatus);
    }

    public boolean isCertificateSuccess() {
        return "CERTIFICATE_SUCCESS".equals(memberStatus);
    }

    public boolean isSecuritySuccess() {
        return "SECURITY_SUCCESS".equals(memberStatus);
    }
}
