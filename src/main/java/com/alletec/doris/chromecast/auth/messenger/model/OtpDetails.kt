package com.alletec.doris.chromecast.auth.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * Type details that get nested in an [OtpMessage] to communicate the OTP details
 */
data class OtpDetails(
    @SerializedName("anchor")
    val anchor: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("type")
    val type: DetailType = DetailType.OTP
)
