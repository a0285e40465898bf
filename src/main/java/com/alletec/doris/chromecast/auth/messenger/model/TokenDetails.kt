package com.alletec.doris.chromecast.auth.messenger.model

import com.google.gson.annotations.SerializedName

/**
 * Type details that communicate the user's authentication tokens
 */
data class TokenDetails(
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("type")
    val type: DetailType = DetailType.TOKEN
)
