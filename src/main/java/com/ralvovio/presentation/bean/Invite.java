/*
 * Plain data holder: every field is public and has a setter, so a JSON mapper can fill it either
 * way; nothing is checked or derived here.
 */
package com.ralvovio.presentation.bean;

import java.util.List;

/**
 * The user's invitation: codes, how many invites are left, the payback rate and what the invited
 * users paid back.
 */
public final class Invite {
    /**
     * A list, as more than one code may be given; null until set.
     */
    public List<String> code;
    public String inviteNum;
    public String backRate;
    public String backSum;
    /**
     * The only numeric field and the only one with a getter; the counts, rate and sum above stay
     * text as received.
     */
    public int backNum;
    public String host;
    public List<Item> backList;

    public void setCode(List<String> code) {
        this.code = code;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setBackRate(String backRate) {
        this.backRate = backRate;
    }

    public void setBackSum(String backSum) {
        this.backSum = backSum;
    }

    public int getBackNum() {
        return backNum;
    }

    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setBackList(List<Item> backList) {
        this.backList = backList;
    }

    /** One payback from an invited user. */
    public static final class Item {
        /**
         * Amounts and time are kept as unparsed strings, exactly as given.
         */
        public String id;
        public String total;
        public String userId;
        public String back;
        public String time;

        public void setId(String id) {
            this.id = id;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
