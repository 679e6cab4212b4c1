/*
 * Value object carrying a uri, fid, refresh token, auth token and response code. Instances come
 * only from the nested Builder: callers chain its setters, then call build, which hands the five
 * current values to the private constructor. Getters return the stored references as they are, and
 * equals, hashCode and toString each cover the same five fields in the same order.
 */
package com.ralvovio;

final class InstallationResponse extends InstallationResponseBase {
    /**
     * Every field is final and set once in the constructor; any field never set on the builder
     * stays null.
     */
    private final String uri;
    private final String fid;
    private final String refreshToken;
    private final AuthToken authToken;
    private final InstallationResponseBase.ResponseCode responseCode;

    @Override
    public AuthToken getAuthToken() {
        return authToken;
    }

    @Override
    public String getFid() {
        return this.fid;
    }

    @Override
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public String getUri() {
        return this.uri;
    }

    @Override
    public InstallationResponseBase.ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Accepts any InstallationResponseBase, not only this class, and compares through the other
     * object's getters field by field; a null field matches only a null getter result, and the
     * first mismatch falls through to return false.
     */
    @Override
    public boolean equals(Object other) {
        // result is never reassigned, so reaching the innermost match returns true.
        boolean result = true;
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and ends at the final return false.
        if (other instanceof InstallationResponseBase) {
            InstallationResponseBase obj = (InstallationResponseBase) other;
            if (this.uri == null ? obj.getUri() == null : this.uri.equals(obj.getUri())) {
                if (this.fid == null ? obj.getFid() == null : this.fid.equals(obj.getFid())) {
                    if (this.refreshToken == null ? obj.getRefreshToken() == null : this.refreshToken.equals(obj.getRefreshToken())) {
                        if (this.authToken == null ? obj.getAuthToken() == null : this.authToken.equals(obj.getAuthToken())) {
                            if (this.responseCode == null ? obj.getResponseCode() == null : this.responseCode.equals(obj.getResponseCode()))
                                return result;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field, in the order equals uses, h is multiplied by 1000003 and XORed with the
        // field's hash, null counting as 0; int multiplication wraps on overflow. Example: with
        // uri hashing to 5, the first step gives 1000003 XOR 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.uri == null ? 0 : this.uri.hashCode();
        h *= 1000003;
        h ^= this.fid == null ? 0 : this.fid.hashCode();
        h *= 1000003;
        h ^= this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        h *= 1000003;
        h ^= this.authToken == null ? 0 : this.authToken.hashCode();
        h *= 1000003;
        h ^= this.responseCode == null ? 0 : this.responseCode.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field in the same order, with null ones shown as "null".
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }

    /**
     * Private, so instances can be created only through Builder.build.
     */
    private InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, InstallationResponseBase.ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    /**
     * Each setter overwrites its stored value and returns this builder for chaining; nothing is
     * required, so build may return an instance with any or all fields null.
     */
    static final class Builder extends InstallationResponseBase.BaseBuilder {
        private String uri;
        private String fid;
        private String refreshToken;
        private AuthToken authToken;
        private InstallationResponseBase.ResponseCode responseCode;

        @Override
        public InstallationResponseBase build() {
            return new InstallationResponse(this.uri, this.fid, this.refreshToken, this.authToken, this.responseCode);
        }

        @Override
        public InstallationResponseBase.BaseBuilder setAuthToken(AuthToken authToken) {
            this.authToken = authToken;
            return this;
        }

        @Override
        public InstallationResponseBase.BaseBuilder setFid(String fid) {
            this.fid = fid;
            return this;
        }

        @Override
        public InstallationResponseBase.BaseBuilder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        @Override
        public InstallationResponseBase.BaseBuilder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        @Override
        public InstallationResponseBase.BaseBuilder setResponseCode(InstallationResponseBase.ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }
    }
}
