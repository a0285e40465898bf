/*
 * Serializable record of a match id with its spectator tags, for use with kotlinx serialization.
 */
package com.bradara.feature.core.preferences.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesTicketData(
    val matchId: String,
    val spectatorTags: List<String>,
)
