/*
 * Holds the signed-in account's state in one process-wide instance, reached through
 * Companion.getInstance(); the private constructor keeps it the only one. Each field is read and
 * replaced through plain getters and setters with no locking, and only the cookie list is guarded
 * against null.
 */
package com.ralvovio;

import com.ralvovio.presentation.bean.SubLink;
import com.ralvovio.presentation.bean.User;

import java.util.Collections;
import java.util.List;

/**
 * The signed-in account: its session cookies, user, balance and subscription links.
 */
public final class AccountStore {
    public static final Companion Companion = new Companion();

    private List<String> cookies = Collections.emptyList();
    private User user;
    private String balance;
    private SubLink subLink;

    private AccountStore() {
    }

    public List<String> getCookies() {
        return cookies;
    }

    public void setCookies(List<String> cookies) {
        // A null list is stored as the empty list, so getCookies never returns null after any call
        // to this setter.
        this.cookies = cookies == null ? Collections.emptyList() : cookies;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public SubLink getSubLink() {
        return subLink;
    }

    public void setSubLink(SubLink subLink) {
        this.subLink = subLink;
    }

    public static final class Companion {
        /**
         * Created once, when the Companion class is initialized; every getInstance call returns
         * this same object.
         */
        private static final AccountStore INSTANCE = new AccountStore();

        private Companion() {
        }

        public AccountStore getInstance() {
            return INSTANCE;
        }
    }
}
