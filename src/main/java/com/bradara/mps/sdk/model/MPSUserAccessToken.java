/*
 * User token whose JSON uses different keys and an absolute expiry Date. It shadows the parent's
 * token field, and because the parent's equals and hashCode go through getAccessToken, they use
 * this field.
 */
package com.bradara.mps.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MPSUserAccessToken extends MPSAccessToken {
    private static final long SECOND = 1000L;

    @SerializedName("AccessToken")
    private String accessToken;

    @SerializedName("ExpiresIn")
    private Date expiresIn;

    public MPSUserAccessToken(String accessToken, Date expiresIn) {
        // The parent lifetime is set to 0 and goes unused, because isExpired is overridden below.
        super(accessToken, 0);
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public void setAccessToken(String token) {
        this.accessToken = token;
    }

    @Override
    public boolean isExpired(long currentTime) {
        // Milliseconds are converted to seconds, so currentTime must be in seconds. Example: an
        // expiry of 1,500,000 ms gives 1500, which counts as expired at 1501 but not at 1500. A
        // null Date throws NullPointerException.
        long expiresDate = expiresIn.getTime() / SECOND;
        return expiresDate < currentTime;
    }
}
