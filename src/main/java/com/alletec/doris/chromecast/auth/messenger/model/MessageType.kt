package com.alletec.doris.chromecast.auth.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * The type of an auth message between the app and the cast receiver: the receiver asks for the
 * login details or reports a failed login; the app answers with the login details.
 */
enum class MessageType {
    @SerializedName("getLoginDetails")
    GET_LOGIN_DETAILS,

    @SerializedName("loginDetails")
    LOGIN_DETAILS,

    @SerializedName("loginError")
    LOGIN_ERROR,
}
