/*
 * Token model filled by Gson, holding type, token string and a lifetime. createdTime has no
 * serialized name and must be set by the caller through setCreatedTime; isExpired measures age
 * from it. Equality and hash code depend only on the token string, read through getAccessToken so
 * subclass overrides apply.
 */
package com.bradara.mps.sdk.model;

import com.google.gson.annotations.SerializedName;

public class MPSAccessToken {

    @SerializedName("token_type")
    private String type;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("expires_in")
    private int expiresIn;

    private long createdTime;

    public MPSAccessToken(String accessToken, int expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        this.accessToken = token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isExpired(long currentTime) {
        // Elapsed time is compared against the lifetime, so currentTime, createdTime and expiresIn
        // must share a unit. For example, created 1000 with lifetime 3600 is expired at 4600,
        // since 3600 >= 3600. An unset createdTime stays 0.
        return (currentTime - createdTime) >= expiresIn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MPSAccessToken that = (MPSAccessToken) o;

        // Null-safe comparison: two tokens with null strings are equal, while a null and a
        // non-null string are not.
        return !(getAccessToken() != null ? !getAccessToken().equals(that.getAccessToken()) : that.getAccessToken() != null);

    }

    @Override
    public int hashCode() {
        return getAccessToken() != null ? getAccessToken().hashCode() : 0;
    }
}
