/*
 * Gson-mapped message carrying token details and two numeric request identifiers; its type
 * defaults to LOGIN_DETAILS when omitted at construction.
 */
package com.alletec.doris.chromecast.auth.messenger.model

import com.google.gson.annotations.SerializedName

data class TokenMessage(
    @SerializedName("details") val details: TokenDetails,
    @SerializedName("exid") val exid: String,
    @SerializedName("requestId") val requestId: Int,
    @SerializedName("requestIdentifier") val requestIdentifier: Int,
    @SerializedName("type") val type: MessageType = MessageType.LOGIN_DETAILS
)
