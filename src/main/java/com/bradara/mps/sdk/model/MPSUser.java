package com.bradara.mps.sdk.model;

/**
 * The signed-in MPS user and the session's access token.
 */
public class MPSUser {

    private final String email;
    private final MPSAccessToken accessToken;

    public MPSUser(String email, MPSAccessToken accessToken) {
        this.email = email;
        this.accessToken = accessToken;
    }

    public String getEmail() {
        return email;
    }

    public MPSAccessToken getAccessToken() {
        return accessToken;
    }
}
