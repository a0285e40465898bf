package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Where the consent layer is served from: the CMP id and domain, and the language and app name
 * that the layer shows.
 */
@Keep
data class UrlConfig(
    val id: String,
    val domain: String,
    val language: String,
    val appName: String,
)
