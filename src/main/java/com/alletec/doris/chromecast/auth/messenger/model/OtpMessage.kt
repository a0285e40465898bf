package com.alletec.doris.chromecast.auth.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * Message carrying [OtpDetails] so it is serialisable into JSON formats
 * where required.
 */
data class OtpMessage(
    @SerializedName("details")
    val details: OtpDetails,
    @SerializedName("exid")
    val exid: String,
    @SerializedName("requestId")
    val requestId: Int,
    @SerializedName("requestIdentifier")
    val requestIdentifier: Int,
    @SerializedName("type")
    val type: MessageType = MessageType.LOGIN_DETAILS
)
