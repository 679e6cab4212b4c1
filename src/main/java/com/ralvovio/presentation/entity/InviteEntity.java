/*
 * Mirrors the panel's invite answer for the JSON converter, so the field names keep the answer's
 * snake_case keys; counts and sums stay strings and are not parsed here.
 */
package com.ralvovio.presentation.entity;

/**
 * The panel's answer about the user's invitation.
 */
public final class InviteEntity {
    /**
     * Null when the answer has no code object.
     */
    public Code code;
    public String invite_num;
    public String code_payback;
    public String paybacks_sum;
    public Paybacks paybacks;
    public String host;

    public Code getCode() {
        return code;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public String getCode_payback() {
        return code_payback;
    }

    public String getPaybacks_sum() {
        return paybacks_sum;
    }

    public Paybacks getPaybacks() {
        return paybacks;
    }

    public String getHost() {
        return host;
    }
}
