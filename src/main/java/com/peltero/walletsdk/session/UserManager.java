package com.peltero.walletsdk.session;

import com.peltero.walletsdk.model.user.UserInfo;

/**
 * The wallet member of this session. The host hands in the member number; the member's details
 * and status come from the server (TransparentActivity mode 1).
 */
public class UserManager {
    private UserInfo userInfo;

    public static UserManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Starts a UserInfo with only the member number set. The details and status are filled in
     * later.
     */
    public void setUserInfo(String memberNo) {
        UserInfo info = new UserInfo();
        info.setMemberNo(memberNo);
        this.userInfo = info;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Null before any setUserInfo and after clearUser. Callers that dereference it need a member
     * set.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Null-safe form: null when no member is set.
     */
    public String getMemberNo() {
        return userInfo == null ? null : userInfo.getMemberNo();
    }

    public void clearUser() {
        userInfo = null;
    }

    private static class Holder {
        static final UserManager INSTANCE = new UserManager();
    }
}
