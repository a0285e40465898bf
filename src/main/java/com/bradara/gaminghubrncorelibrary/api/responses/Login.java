package com.bradara.gaminghubrncorelibrary.api.responses;

import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the login and refresh calls: the signed-in user and the session token, which
 * CalmeTraAuthManager stores in that order.
 */
public class Login {
    @SerializedName("user")
    public User user;

    @SerializedName("token")
    public Token token;
}
