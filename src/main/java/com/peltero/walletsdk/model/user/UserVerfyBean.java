/*
 * Carries only a member status string from a verification response.
 */
package com.peltero.walletsdk.model.user;

public class UserVerfyBean {
    private String memberStatus;

    public String getMemberStatus() {
        return memberStatus;
    }
}
