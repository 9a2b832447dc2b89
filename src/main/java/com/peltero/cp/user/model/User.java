package com.peltero.cp.user.model;

/**
 * The login form: the phone number and the SMS code that activity_login binds both ways through
 * ActivityLoginBinding (variable id 2).
 */
public class User {
    /**
     * Both fields stay null until typed; the two-way binding writes them back on each edit.
     */
    private String userName;
    private String verifyCode;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
