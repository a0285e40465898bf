package com.alletec.doris.chromecast.auth.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * Generate a data class spec for a valid getLoginDetails message to serialize
 * into our desired format
 */
data class GetLoginDetailsMessage(
    @SerializedName("type")
    val type: MessageType,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("exid")
    val exid: String,
    @SerializedName("requestId")
    val requestId: Int,
    @SerializedName("requestIdentifier")
    val requestIdentifier: Int
)
