package com.ralvovio;

/**
 * The credentials of the last successful sign-in, for signing in again without asking.
 */
public final class CredentialStore {
    private static final CredentialStore INSTANCE = new CredentialStore();

    private String email;
    private String password;
    private String code;

    private CredentialStore() {
    }

    public static CredentialStore getInstance() {
        return INSTANCE;
    }

    public void save(String email, String password, String code) {
        this.email = email;
        this.password = password;
        this.code = code;
    }

    /** The saved email, or null when nothing is saved. */
    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }
}
