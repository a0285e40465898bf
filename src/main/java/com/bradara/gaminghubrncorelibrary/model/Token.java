/*
 * Gson model of an access token and its refresh token; expirationTime is computed locally by
 * CalmeTraAuthManager.setToken from expires_in minus a buffer.
 */
package com.bradara.gaminghubrncorelibrary.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Token {
    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("expires_in")
    public String expiresIn;

    @SerializedName("expiration_time")
    public long expirationTime;

    public String getAuthHeader() {
        // Joins type and token with one space; a null field prints as "null".
        return String.format("%s %s", tokenType, accessToken);
    }

    public boolean isExpired() {
       return new Date().after(new Date(expirationTime));
    }
}
