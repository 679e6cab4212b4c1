/*
 * Carries the form values of the account screens to the data store as one mutable object: callers
 * set the public fields directly and the getters only read them back, so any field left unset
 * stays null.
 */
package com.ralvovio.presentation.bean;

/**
 * What sign-in, registration and password changes send. An automatic sign-in uses saved
 * credentials.
 */
public final class UserEditor {
    public String email;
    public String password;
    public String oldPassword;
    public String code;
    public String captcha;
    /**
     * A primitive, so it reads false unless a caller sets it.
     */
    public boolean auto;
    public String name;
    public String imtype;
    public String wechat;
    public String emailCode;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getCode() {
        return code;
    }

    public String getCaptcha() {
        return captcha;
    }

    public boolean isAuto() {
        return auto;
    }

    public String getName() {
        return name;
    }

    public String getImtype() {
        return imtype;
    }

    public String getWechat() {
        return wechat;
    }

    public String getEmailCode() {
        return emailCode;
    }
}
