package com.ralvovio;

/**
 * An auth token with the time it expires at, in epoch seconds. Equal when both are.
 */
public final class AuthToken {
    private final String token;
    private final long expiresAt;

    public AuthToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthToken && Equality.areEqual(token, ((AuthToken) other).token)
                && expiresAt == ((AuthToken) other).expiresAt;
    }

    @Override
    public int hashCode() {
        return 31 * (token == null ? 0 : token.hashCode()) + Long.hashCode(expiresAt);
    }

    @Override
    public String toString() {
        return "AuthToken{token=" + token + ", expiresAt=" + expiresAt + "}";
    }
}
