/*
 * One universal link entry; its JSON adapter requires all three properties when reading.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSettingsUniversalLink(
    val priority: Int,
    val urlPatterns: List<String>,
    val destination: String,
)
