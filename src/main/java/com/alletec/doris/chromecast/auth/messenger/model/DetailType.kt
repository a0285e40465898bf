package com.alletec.doris.chromecast.auth.messenger.model

import com.google.gson.annotations.SerializedName

/** Which login details a message carries: a one-time pin or the user's tokens. */
enum class DetailType {
    @SerializedName("otp")
    OTP,

    @SerializedName("token")
    TOKEN,
}
