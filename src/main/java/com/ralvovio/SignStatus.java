package com.ralvovio;

/**
 * Whether a user is signed in, as "sign_in_status_changed" events tell it.
 */
public enum SignStatus {
    User,
    Guest
}
