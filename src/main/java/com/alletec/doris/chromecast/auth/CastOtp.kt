/*
 * Holds auth and refresh tokens plus an optional pin and anchor.
 */
package com.alletec.doris.chromecast.auth

data class CastOtp(
    val authToken: String,
    val refreshToken: String,
    val pin: String?,
    val anchor: String?
)
