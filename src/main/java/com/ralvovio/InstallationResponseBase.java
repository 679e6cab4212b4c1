/*
 * Declares the values of an installation response and an abstract builder that sets them one at a
 * time. Each setter returns the builder for chaining, and build() produces the response.
 * Subclasses supply the storage, and the response code separates an OK answer from BAD_CONFIG.
 */
package com.ralvovio;

/**
 * The server's answer to an installation request.
 */
abstract class InstallationResponseBase {
    public abstract String getUri();

    public abstract String getFid();

    public abstract String getRefreshToken();

    public abstract AuthToken getAuthToken();

    public abstract ResponseCode getResponseCode();

    public enum ResponseCode {
        OK,
        BAD_CONFIG
    }

    abstract static class BaseBuilder {
        public abstract BaseBuilder setUri(String uri);

        public abstract BaseBuilder setFid(String fid);

        public abstract BaseBuilder setRefreshToken(String refreshToken);

        public abstract BaseBuilder setAuthToken(AuthToken authToken);

        public abstract BaseBuilder setResponseCode(ResponseCode responseCode);

        public abstract InstallationResponseBase build();
    }
}
