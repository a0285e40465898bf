package com.bradara.idp.data

import kotlinx.serialization.Serializable

/**
 * Response model for remote settings
 */
@Serializable
data class RemoteSettingsResponse(
    val environment: String = "PROD",
    val fanCommandCentreURL: String = "https://fan-center.example/",
    val isElriFenEnabled: Boolean = true,
    val elriFenHostURL: String = "https://elrifen-host.example",
    val logLevel: Int = 1,
    val cacheDurationInMin: Int = 30,
    val discoveryUrlCacheDurationInMin: Int = 10080 // Default to 7 days
)
